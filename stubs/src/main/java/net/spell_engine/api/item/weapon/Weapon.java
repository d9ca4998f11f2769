// Stand-in for Spell Engine's Weapon: weapon entries, their materials, and their registration as items.
package net.spell_engine.api.item.weapon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;

public class Weapon {
    public static class Entry {
        private final String namespace;
        private final String name;
        private final CustomMaterial material;
        private final Factory factory;
        private final WeaponConfig defaults;
        private final String requiredMod;
        private Item item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory, WeaponConfig defaults, String requiredMod) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
            this.requiredMod = requiredMod;
        }

        public String name() {
            return name;
        }

        public WeaponConfig defaults() {
            return defaults;
        }

        /** The registered item; null before register. */
        public Item item() {
            return item;
        }

        public Entry attribute(AttributeModifier modifier) {
            defaults.attributes.add(modifier);
            return this;
        }

        /** The stand-in host loads no other mod, so only an entry that needs none is installed. */
        public boolean isRequiredModInstalled() {
            // Unlike Spell Engine, which returns true when no mod is required or the named mod is
            // loaded, this returns false for any non-null requiredMod, whether or not that mod is
            // present.
            return requiredMod == null;
        }
    }

    public interface Factory {
        Item create(Tier material, Item.Properties settings);
    }

    /** A tier's durability with another repair ingredient. */
    public static class CustomMaterial implements Tier {
        private final Tier tier;
        private final Supplier<Ingredient> repairIngredient;

        private CustomMaterial(Tier tier, Supplier<Ingredient> repairIngredient) {
            this.tier = tier;
            this.repairIngredient = repairIngredient;
        }

        public static CustomMaterial matching(Tier tier, Supplier<Ingredient> repairIngredient) {
            return new CustomMaterial(tier, repairIngredient);
        }

        @Override
        public int getUses() {
            return tier.getUses();
        }

        @Override
        public Ingredient getRepairIngredient() {
            return repairIngredient.get();
        }
    }

    /** Registers each entry as namespace:name with the config under its name, or its defaults, and adds it to the tab. */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            var config = configs.getOrDefault(entry.name, entry.defaults);
            var id = ResourceLocation.fromNamespaceAndPath(entry.namespace, entry.name);
            var modifiers = new ArrayList<>(List.of(
                    AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.attack_damage"), config.attack_damage),
                    AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.attack_speed"), config.attack_speed)));
            modifiers.addAll(config.attributes);
            var settings = new Item.Properties().durability(entry.material.getUses()).attributes(AttributeModifier.resolve(id, modifiers));
            entry.item = Registry.register(BuiltInRegistries.ITEM, id, entry.factory.create(entry.material, settings));
            CreativeModeTab.addTo(tab, entry.item);
        }
    }
}
