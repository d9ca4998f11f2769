// Stand-in for Minecraft's Item: its durability, its attribute modifiers and what repairs it.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class Item {
    private final int maxDamage;
    private final List<Map.Entry<Holder<Attribute>, AttributeModifier>> attributeModifiers;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
        this.attributeModifiers = properties.attributes;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public List<Map.Entry<Holder<Attribute>, AttributeModifier>> getAttributeModifiers() {
        return attributeModifiers;
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return false;
    }

    public static class Properties {
        private int durability;
        private List<Map.Entry<Holder<Attribute>, AttributeModifier>> attributes = List.of();

        /**
         * Minecraft's durability setting also limits the item to stacks of one, but this stub only
         * records the number.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties attributes(List<Map.Entry<Holder<Attribute>, AttributeModifier>> attributes) {
            this.attributes = attributes;
            return this;
        }
    }
}
