/*
 * Builds the default item config once, at class load, by copying each staff entry's defaults under
 * its name and adding the armor set defaults. Reading ModStaffs.entries here initialises
 * ModStaffs, which fills that list.
 */
package net.caltavan.blood_mages.config;

import net.caltavan.blood_mages.item.ModStaffs;
import net.caltavan.blood_mages.item.armor.Armors;
import net.spell_engine.api.config.ConfigFile;
import net.spell_engine.api.item.weapon.Weapon;

public class Default {
    public static final ConfigFile.Equipment itemConfig;

    static {
        itemConfig = new ConfigFile.Equipment();

        for (Weapon.Entry weapon: ModStaffs.entries) {
            itemConfig.weapons.put(weapon.name(), weapon.defaults());
        }

        itemConfig.armor_sets.putAll(Armors.defaultConfigs());
    }
}
