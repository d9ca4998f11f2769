/*
 * Sets up two blood mage armor materials and, when the item registry event fires, builds armor
 * entries from a fixed list of definitions and passes them, with any supplied configs, to the
 * spell engine's Armor.register. Call register(IEventBus) to attach the material register and the
 * listener. Call register(Map) before item registration so that its configs are used. The listener
 * does its work once, for the item registry only. It fills the shared entries list through create
 * and sets the two public armor set fields.
 */
package net.caltavan.blood_mages.item.armor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.blood_mages.BloodMagesMod;
import net.caltavan.blood_mages.item.ModGroup;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.SpellPowerMechanics;

public class Armors {

    /**
     * Materials are queued here during class init and reach the game registry only once
     * register(IEventBus) attaches this register to a bus.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, BloodMagesMod.MOD_ID);

    /**
     * The suppliers delay Ingredient.of until the material itself is built. They must be declared
     * above the material fields that capture them during static init.
     */
    private static final Supplier<Ingredient> LEATHER_INGREDIENT =
            () -> Ingredient.of(Items.LEATHER);
    private static final Supplier<Ingredient> GOLD_INGREDIENT =
            () -> Ingredient.of(Items.GOLD_INGOT);

    /**
     * Each slot gets its own protection value. The single texture layer is named after the
     * material within the mod namespace. The two trailing zeros are toughness and knockback
     * resistance.
     */
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material(
            String name,
            int protectionHead, int protectionChest, int protectionLegs, int protectionFeet,
            int enchantability, Holder<SoundEvent> equipSound,
            Supplier<Ingredient> repairIngredient) {
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(
                        ArmorItem.Type.HELMET, protectionHead,
                        ArmorItem.Type.CHESTPLATE, protectionChest,
                        ArmorItem.Type.LEGGINGS, protectionLegs,
                        ArmorItem.Type.BOOTS, protectionFeet
                ),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, name))),
                0f, 0f
        ));
    }

    /**
     * Tier one gives helmet 1, chest 3, legs 2 and boots 1 protection, seven in total, with
     * enchantability 9 and leather repair. Tier two keeps the same protection but uses
     * enchantability 12 and gold ingots.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> material_blood_mage_armor_t1 = material(
            "blood_mage_armor_t1",1, 3, 2, 1,
            9, SoundEvents.ARMOR_EQUIP_LEATHER, LEATHER_INGREDIENT
    );
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> material_blood_mage_armor_t2 = material(
            "blood_mage_armor_t2", 1, 3, 2, 1,
            12, SoundEvents.ARMOR_EQUIP_LEATHER, GOLD_INGREDIENT
    );

    /**
     * Every entry built here is also kept in entries, so onRegisterItems can hand the whole list
     * to Armor.register in one call.
     */
    private static Armor.Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Armor.Set.ItemFactory factory, ArmorSetConfig defaults) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults);
        entries.add(entry);
        return entry;
    }

    /** Supplies config-loaded values used when the armor items are registered. */
    public static void register(Map<String, ArmorSetConfig> configs) {
        // If this runs after the item registry event has been handled, the stored map is never
        // read.
        pendingConfigs = configs;
    }

    /** Registers the armor materials and the item registration listener with the given bus. */
    public static void register(IEventBus bus) {
        ARMOR_MATERIALS.register(bus);

        // RegisterEvent fires once per registry, so the listener itself filters for items.
        bus.addListener(Armors::onRegisterItems);
    }

    /** Default tuning for each armor set, keyed by set name. */
    public static Map<String, ArmorSetConfig> defaultConfigs() {
        // A fresh mutable map is built on each call, keyed by the same names that DEFINITIONS uses
        // for item ids.
        var defaults = new HashMap<String, ArmorSetConfig>();
        for (var def : DEFINITIONS) {
            defaults.put(def.name(), def.defaults());
        }
        return defaults;
    }

    /**
     * Stays null until register(Map) is called; onRegisterItems then falls back to an empty map.
     */
    private static Map<String, ArmorSetConfig> pendingConfigs;
    /**
     * Filled in DEFINITIONS order by create.
     */
    private static final ArrayList<Armor.Entry> entries = new ArrayList<>();
    /**
     * Keeps a second item RegisterEvent from creating duplicate entries.
     */
    private static boolean itemsRegistered = false;

    private record ArmorDefinition(
            String name,
            Holder<ArmorMaterial> material,
            int durability,
            Armor.Set.ItemFactory factory,
            ArmorSetConfig defaults) {}

    /**
     * The piece values 1, 3, 2, 1 match the tier one material's per-slot protection. Each piece
     * adds a blood element bonus of 1.0.
     */
    private static final ArmorSetConfig DEFAULT_T1 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(1).addAll(AttributeModifier.bonuses(
                    List.of(SpellSchools.BLOOD_ELEMENT.id), 1.0F)),
            new ArmorSetConfig.Piece(3).addAll(AttributeModifier.bonuses(
                    List.of(SpellSchools.BLOOD_ELEMENT.id), 1.0F)),
            new ArmorSetConfig.Piece(2).addAll(AttributeModifier.bonuses(
                    List.of(SpellSchools.BLOOD_ELEMENT.id), 1.0F)),
            new ArmorSetConfig.Piece(1).addAll(AttributeModifier.bonuses(
                    List.of(SpellSchools.BLOOD_ELEMENT.id), 1.0F))
    );

    /**
     * Each of the four pieces multiplies blood element by 0.25 and haste by 0.025, instead of
     * adding flat bonuses as tier one does.
     */
    private static final ArmorSetConfig DEFAULT_T2 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(1).addAll(List.of(
                    AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25F),
                    AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, .025F)
            )),
            new ArmorSetConfig.Piece(3).addAll(List.of(
                    AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25F),
                    AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, .025F)
            )),
            new ArmorSetConfig.Piece(2).addAll(List.of(
                    AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25F),
                    AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, .025F)
            )),
            new ArmorSetConfig.Piece(1).addAll(List.of(
                    AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25F),
                    AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, .025F)
            ))
    );

    /**
     * Must be declared after the material and default fields, because static init reads them in
     * textual order and would otherwise store nulls. Durability is 15 for tier one and 25 for tier
     * two.
     */
    private static final List<ArmorDefinition> DEFINITIONS = List.of(
            new ArmorDefinition("blood_mage_armor_t1", material_blood_mage_armor_t1, 15, BloodMagesArmor::new, DEFAULT_T1),
            new ArmorDefinition("blood_mage_armor_t2", material_blood_mage_armor_t2, 25, BloodMagesArmor::new, DEFAULT_T2)
    );

    /**
     * Both fields are null until onRegisterItems has run for the item registry.
     */
    public static Armor.Set bloodMageArmorSet_t1;
    public static Armor.Set bloodMageArmorSet_t2;

    private static void onRegisterItems(RegisterEvent event) {
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) return;
        itemsRegistered = true;

        for (var def : DEFINITIONS) {
            var entry = create(def.material(), ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, def.name()), def.durability(), def.factory(), def.defaults());
            // A definition whose name has no case here is still registered but is not exposed
            // through a field.
            switch (def.name()) {
                case "blood_mage_armor_t1" -> bloodMageArmorSet_t1 = entry.armorSet();
                case "blood_mage_armor_t2" -> bloodMageArmorSet_t2 = entry.armorSet();
            }
        }

        var configs = pendingConfigs != null ? pendingConfigs : new HashMap<String, ArmorSetConfig>();
        Armor.register(configs, entries, ModGroup.KEY);
    }

}
