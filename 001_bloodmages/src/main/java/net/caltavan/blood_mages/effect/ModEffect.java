/*
 * Declares the mod's two mob effects in a deferred register that is bound to the mod event bus by
 * register. Blood power carries two attribute modifiers whose amounts come from the effects
 * config; the anemic effect carries none. The suppliers run only when the mob effect registry
 * fires, so the config must have been refreshed before then.
 */
package net.caltavan.blood_mages.effect;

import net.caltavan.blood_mages.BloodMagesMod;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffect {
    /**
     * Fixed ids let the game find and remove these exact modifiers when the effect ends.
     */
    private static final ResourceLocation SPELL_POWER_BONUS_ID = ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, "blood_power_spell_bonus");
    private static final ResourceLocation MAX_HEALTH_MALUS_ID = ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, "blood_power_max_health_malus");

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, BloodMagesMod.MOD_ID);

    /**
     * ADD_MULTIPLIED_TOTAL with the default 0.15 scales the final blood element value, e.g. 10
     * becomes 11.5; ADD_VALUE with -2.0 lowers max health directly, e.g. 20 becomes 18. Config
     * values are read when the supplier runs, not when the class loads.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BLOOD_POWER_EFFECT = MOB_EFFECTS.register("blood_power_effect",
            () -> new BloodPowerEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
                    .addAttributeModifier(SpellSchools.BLOOD_ELEMENT.attributeEntry, SPELL_POWER_BONUS_ID, BloodMagesMod.effectsConfig.value.blood_charge_spell_power_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.MAX_HEALTH, MAX_HEALTH_MALUS_ID, BloodMagesMod.effectsConfig.value.blood_charge_max_health_malus, AttributeModifier.Operation.ADD_VALUE));

    public static final DeferredHolder<MobEffect, MobEffect> ANEMIC_EFFECT = MOB_EFFECTS.register("anemic_effect",
            () -> new AnemicEffect(MobEffectCategory.HARMFUL, 0xE8C4C4));

    /**
     * Must be called during mod construction so the deferred entries register with the bus.
     */
    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }
}
