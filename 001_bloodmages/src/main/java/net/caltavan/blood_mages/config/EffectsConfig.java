/*
 * Tunable numbers for the blood power effect: a spell power multiplier bonus and a flat max health
 * change.
 */
package net.caltavan.blood_mages.config;

public class EffectsConfig {
    public float blood_charge_spell_power_bonus = 0.15F;
    public float blood_charge_max_health_malus = -2.0F;
}
