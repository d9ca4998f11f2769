// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item OAK_PLANKS = register("oak_planks");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item LEATHER = register("leather");
    public static final Item GOLD_INGOT = register("gold_ingot");

    /**
     * Every entry here is a plain Item, while Minecraft makes OAK_PLANKS a BlockItem.
     */
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
