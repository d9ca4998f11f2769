// Stand-in for Spell Power's SpellPowerMechanics: the spell haste attribute.
package net.spell_power.api;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SpellPowerMechanics {
    public static final Mechanic HASTE = new Mechanic(ResourceLocation.fromNamespaceAndPath("spell_power", "haste"));

    public static class Mechanic {
        public final ResourceLocation id;

        Mechanic(ResourceLocation id) {
            this.id = id;
            Registry.register(BuiltInRegistries.ATTRIBUTE, id, new Attribute());
        }
    }
}
