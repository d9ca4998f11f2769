// Stand-in for Spell Engine's ConfigFile: the equipment config, weapons and armor sets by name.
package net.spell_engine.api.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigFile {
    public static class Equipment {
        public Map<String, WeaponConfig> weapons = new LinkedHashMap<>();
        public Map<String, ArmorSetConfig> armor_sets = new LinkedHashMap<>();
    }
}
