// Stand-in for Minecraft's MobEffect: a category, a colour, the attribute modifiers it applies and its tick hooks.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    /**
     * A list keeps every call, even two for one attribute; Minecraft keys them by attribute, so
     * the later replaces the earlier.
     */
    private final List<Map.Entry<Holder<Attribute>, AttributeModifier>> attributeModifiers = new ArrayList<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.add(Map.entry(attribute, new AttributeModifier(id, amount, operation)));
        return this;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public List<Map.Entry<Holder<Attribute>, AttributeModifier>> getAttributeModifiers() {
        return attributeModifiers;
    }

    /** Called on each tick that shouldApplyEffectTickThisTick allows; false removes the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }
}
