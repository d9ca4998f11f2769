/*
 * A beneficial mob effect whose tick hook runs every tick and only returns true. Its actual
 * changes come from the attribute modifiers attached in ModEffect when it is registered.
 */
package net.caltavan.blood_mages.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BloodPowerEffect extends MobEffect {
    protected BloodPowerEffect(MobEffectCategory statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    /**
     * Returns true so the effect is kept; the server-side branch adds no behaviour.
     */
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if (!livingEntity.level().isClientSide) {
        }
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
