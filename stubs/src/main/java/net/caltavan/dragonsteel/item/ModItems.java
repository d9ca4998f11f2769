// Stand-in for Dragonsteel's ModItems: the star alloy ingot.
package net.caltavan.dragonsteel.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item STAR_ALLOY_INGOT = Registry.register(BuiltInRegistries.ITEM,
            ResourceLocation.fromNamespaceAndPath("dragonsteel", "star_alloy_ingot"), new Item(new Item.Properties()));
}
