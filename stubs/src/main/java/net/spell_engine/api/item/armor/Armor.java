// Stand-in for Spell Engine's Armor: armor set entries, their items, and their registration.
package net.spell_engine.api.item.armor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;

public class Armor {
    public static class Entry {
        private final Holder<ArmorMaterial> material;
        private final ResourceLocation id;
        private final int durability;
        private final Set.ItemFactory factory;
        private final ArmorSetConfig defaults;
        private final Set armorSet = new Set();

        private Entry(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Set.ItemFactory factory, ArmorSetConfig defaults) {
            this.material = material;
            this.id = id;
            this.durability = durability;
            this.factory = factory;
            this.defaults = defaults;
        }

        /** durability is the material's durability factor. */
        public static Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Set.ItemFactory factory, ArmorSetConfig defaults) {
            return new Entry(material, id, durability, factory, defaults);
        }

        /** The set whose pieces register fills. */
        public Set armorSet() {
            return armorSet;
        }
    }

    public static class Set {
        public CustomItem head, chest, legs, feet;

        public interface ItemFactory {
            CustomItem create(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings);
        }
    }

    public static class CustomItem extends ArmorItem {
        public CustomItem(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
            super(material, slot, settings);
        }

        public ResourceLocation getFirstLayerId() {
            return material.value().layers().get(0).assetName();
        }
    }

    /** Registers each set's pieces as <set>_head, _chest, _legs and _feet with the config under the set's name, or its defaults. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            var config = configs.getOrDefault(entry.id.getPath(), entry.defaults);
            entry.armorSet.head = piece(entry, ArmorItem.Type.HELMET, "head", config.head, tab);
            entry.armorSet.chest = piece(entry, ArmorItem.Type.CHESTPLATE, "chest", config.chest, tab);
            entry.armorSet.legs = piece(entry, ArmorItem.Type.LEGGINGS, "legs", config.legs, tab);
            entry.armorSet.feet = piece(entry, ArmorItem.Type.BOOTS, "feet", config.feet, tab);
        }
    }

    private static CustomItem piece(Entry entry, ArmorItem.Type type, String suffix, ArmorSetConfig.Piece config, ResourceKey<CreativeModeTab> tab) {
        var id = ResourceLocation.fromNamespaceAndPath(entry.id.namespace(), entry.id.getPath() + "_" + suffix);
        var modifiers = new ArrayList<>(List.of(AttributeModifier.bonus(ResourceLocation.withDefaultNamespace("generic.armor"), config.armor)));
        modifiers.addAll(config.attributes);
        var settings = new Item.Properties().durability(type.getDurability(entry.durability)).attributes(AttributeModifier.resolve(id, modifiers));
        var item = Registry.register(BuiltInRegistries.ITEM, id, entry.factory.create(entry.material, type, settings));
        CreativeModeTab.addTo(tab, item);
        return item;
    }
}
