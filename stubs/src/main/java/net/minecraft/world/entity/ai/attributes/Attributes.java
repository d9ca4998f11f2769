// Stand-in for Minecraft's Attributes: the vanilla attributes that the mod and its libraries use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor");
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed");
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health");

    /**
     * This stub registers bare attributes, without the default values and ranges Minecraft's
     * attributes carry.
     */
    private static Holder<Attribute> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new Attribute());
    }
}
