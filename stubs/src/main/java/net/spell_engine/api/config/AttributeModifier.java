// Stand-in for Spell Engine's config AttributeModifier: an attribute id, a value and how it applies.
package net.spell_engine.api.config;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeModifier {
    public String attribute;
    public float value;
    public Operation operation;

    public AttributeModifier(String attribute, float value, Operation operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    /** Adds a flat amount. */
    public static AttributeModifier bonus(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, Operation.ADD_VALUE);
    }

    public static List<AttributeModifier> bonuses(List<ResourceLocation> attributes, float value) {
        return attributes.stream().map(attribute -> bonus(attribute, value)).toList();
    }

    /** Multiplies the base value; the amounts of several modifiers add up. */
    public static AttributeModifier multiply(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, Operation.ADD_MULTIPLIED_BASE);
    }

    /**
     * The game's modifiers for an item. Each id joins the item's id and the attribute's path, so the
     * modifiers of different pieces add up instead of replacing each other.
     */
    public static List<Map.Entry<Holder<Attribute>, net.minecraft.world.entity.ai.attributes.AttributeModifier>> resolve(ResourceLocation item, List<AttributeModifier> modifiers) {
        return modifiers.stream().map(modifier -> {
            var attribute = ResourceLocation.parse(modifier.attribute);
            var id = ResourceLocation.fromNamespaceAndPath(item.namespace(), item.getPath() + "_" + attribute.getPath());
            return Map.entry(Holder.direct(BuiltInRegistries.ATTRIBUTE.get(attribute)),
                    new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, modifier.value, modifier.operation));
        }).toList();
    }
}
