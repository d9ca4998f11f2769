// Stand-in for More Spell Attributes' SpellSchools: the blood school and its attribute.
package net.caltavan.more_spell_attributes.custom;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SpellSchools {
    public static final School BLOOD_ELEMENT = new School(ResourceLocation.fromNamespaceAndPath("more_spell_attributes", "blood"));

    public static class School {
        public final ResourceLocation id;
        public final Holder<Attribute> attributeEntry;

        School(ResourceLocation id) {
            this.id = id;
            this.attributeEntry = Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, id, new Attribute());
        }
    }
}
