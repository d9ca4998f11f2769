/*
 * Defines two tiers of a mod armor set and queues them for registration. material builds a
 * class_1741 for each tier and registers it under the "blood_mages" namespace. create wraps each
 * one in an Armor.Entry and appends it to entries, and register hands that list to Armor.register.
 * Static fields initialize in textual order, so the ingredients, materials and entries must stay
 * above the set fields that use them.
 */
package net.caltavan.blood_mages.item.armor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.blood_mages.item.ModGroup;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.SpellPowerMechanics;

public class Armors {
    /**
     * Suppliers put off building the ingredient until the supplier is called. The two tiers differ
     * in which supplier repairs them.
     */
    private static final Supplier<class_1856> LEATHER_INGREDIENT = () -> class_1856.method_8091(new class_1935[]{class_1802.field_8745});
    private static final Supplier<class_1856> GOLD_INGREDIENT = () -> class_1856.method_8091(new class_1935[]{class_1802.field_8695});

    /**
     * The four protection ints are keyed by the four class_8051 constants in the order their
     * parameter names give. name serves both as the registry path and as the id inside the
     * one-element list passed to the constructor.
     */
    public static class_6880<class_1741> material(String name, int protectionHead, int protectionChest, int protectionLegs, int protectionFeet, int enchantability, class_6880<class_3414> equipSound, Supplier<class_1856> repairIngredient) {
        var material = new class_1741(
                Map.of(class_1738.class_8051.field_41934, protectionHead,
                        class_1738.class_8051.field_41935, protectionChest,
                        class_1738.class_8051.field_41936, protectionLegs,
                        class_1738.class_8051.field_41937, protectionFeet),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new class_1741.class_9196(class_2960.method_60655("blood_mages", name))),
                0,
                0);
        // The registered material is returned as a class_6880, which is the type the Armor.Entry
        // calls below consume.
        return class_2378.method_47985(class_7923.field_48976,
                class_2960.method_60655("blood_mages", name), material);
    }

    /**
     * Tier 1 uses protection 1/3/2/1, enchantability 9 and LEATHER_INGREDIENT for repair.
     */
    public static class_6880<class_1741> material_blood_mage_armor_t1 = material("blood_mage_armor_t1", 1, 3, 2, 1, 9, class_3417.field_14581, LEATHER_INGREDIENT);
    /**
     * Tier 2 keeps the same protection and equip sound, but raises enchantability to 12 and
     * repairs with GOLD_INGREDIENT.
     */
    public static class_6880<class_1741> material_blood_mage_armor_t2 = material("blood_mage_armor_t2", 1, 3, 2, 1, 12, class_3417.field_14581, GOLD_INGREDIENT);

    /**
     * This list is filled as a side effect of create during class initialization. It must be
     * declared before the set fields, or create would add to a null list.
     */
    public static final ArrayList<Armor.Entry> entries = new ArrayList<>();

    /**
     * Returns the entry so the caller can chain .armorSet(). Every set built through here is also
     * recorded in entries.
     */
    private static Armor.Entry create(class_6880<class_1741> material, class_2960 id, int durability, Armor.Set.ItemFactory factory, ArmorSetConfig defaults) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults);
        entries.add(entry);
        return entry;
    }

    /**
     * Each Piece number repeats the protection value given to the material for the same position
     * (1, 3, 2, 1). Every piece carries the same bonuses(..., 1) for the blood school.
     */
    public static final Armor.Set bloodMageArmorSet_t1 = create(
            material_blood_mage_armor_t1, class_2960.method_60655("blood_mages", "blood_mage_armor_t1"), 15, // Durability value
            BloodMagesArmor::new,
            ArmorSetConfig.with(
                    new ArmorSetConfig.Piece(1).addAll(AttributeModifier.bonuses(List.of(SpellSchools.BLOOD_ELEMENT.id), 1)),
                    new ArmorSetConfig.Piece(3).addAll(AttributeModifier.bonuses(List.of(SpellSchools.BLOOD_ELEMENT.id), 1)),
                    new ArmorSetConfig.Piece(2).addAll(AttributeModifier.bonuses(List.of(SpellSchools.BLOOD_ELEMENT.id), 1)),
                    new ArmorSetConfig.Piece(1).addAll(AttributeModifier.bonuses(List.of(SpellSchools.BLOOD_ELEMENT.id), 1))
            )

    ).armorSet();
    /**
     * Tier 2 swaps the bonus for two multiply modifiers on every piece: 0.25 on the blood school
     * and 0.025 on haste, so the four pieces together carry four of each. Durability rises from 15
     * to 25.
     */
    public static final Armor.Set bloodMageArmorSet_t2 = create(
            material_blood_mage_armor_t2, class_2960.method_60655("blood_mages", "blood_mage_armor_t2"), 25, // Durability value
            BloodMagesArmor::new,
            ArmorSetConfig.with(
                    new ArmorSetConfig.Piece(1).addAll(List.of(AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25f), AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025f))),
                    new ArmorSetConfig.Piece(3).addAll(List.of(AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25f), AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025f))),
                    new ArmorSetConfig.Piece(2).addAll(List.of(AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25f), AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025f))),
                    new ArmorSetConfig.Piece(1).addAll(List.of(AttributeModifier.multiply(SpellSchools.BLOOD_ELEMENT.id, 0.25f), AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025f)))
            )

    ).armorSet();

    /**
     * Calling this static method first runs the class's static initializers, so entries already
     * holds both tiers when Armor.register receives it.
     */
    public static void register(Map<String, ArmorSetConfig> configs) {
        Armor.register(configs, entries, ModGroup.KEY);
    }
}
