/*
 * Declares the blood staffs as weapon entries and registers them as items when the item registry
 * fires. Each static staff field is created at class load and added to entries if its required mod
 * is installed. The mod constructor hands over the config map through register(Map) before the
 * item RegisterEvent, and onRegisterItems then passes that map, the entries and the tab key to the
 * spell engine. The itemsRegistered flag makes registration happen at most once.
 */
package net.caltavan.blood_mages.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.blood_mages.BloodMagesMod;
import net.caltavan.dragonsteel.item.ModItems;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;

public class ModStaffs {
    /**
     * Filled by the static staff fields below at class load; Default reads it to build config
     * defaults.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();
    /**
     * Null until register(Map) is called; read once when items register.
     */
    private static Map<String, WeaponConfig> pendingConfigs;
    private static boolean itemsRegistered = false;
    /**
     * Base melee stats given to every staff through its WeaponConfig defaults.
     */
    private static final float staffAttackDamage = 5.0F;
    private static final float staffAttackSpeed = -3.2F;

    private static Weapon.Entry entry(String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaults) {
        return entry(null, name, material, factory, defaults);
    }

    /**
     * The entry is returned even when it is not added, so every static field is set; only entries
     * with their required mod installed are registered.
     */
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaults) {
        var entry = new Weapon.Entry(BloodMagesMod.MOD_ID, name, material, factory, defaults, null);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }

    private static Supplier<Ingredient> ingredient(String idString, boolean requirement, Item fallback) {
        var id = ResourceLocation.parse(idString);
        if (requirement) {
            return () -> Ingredient.of(fallback);
        } else {
            return () -> {
                var item = BuiltInRegistries.ITEM.get(id);
                item = (item == Items.AIR) ? fallback : item;
                return Ingredient.of(item);
            };
        }
    }

    private static Weapon.Entry staff(String name, Weapon.CustomMaterial material) {
        return staff(null, name, material);
    }

    private static Weapon.Entry staff(String requiredMod, String name, Weapon.CustomMaterial material) {
        // Each staff gets a fresh WeaponConfig holding the shared damage and speed defaults.
        return entry(requiredMod, name, material, StaffItem::new, new WeaponConfig(staffAttackDamage, staffAttackSpeed));
    }

    /**
     * Tiers rise in blood element bonus: wood 2, iron 4, netherite 5, starforged 6.
     */
    public static final Weapon.Entry WOODEN_BLOOD_STAFF = staff("wooden_blood_staff", Weapon.CustomMaterial.matching(Tiers.WOOD, () -> Ingredient.of(Items.OAK_PLANKS)))
            .attribute(AttributeModifier.bonus(SpellSchools.BLOOD_ELEMENT.id, 2.0F));
    public static final Weapon.Entry IRON_BLOOD_STAFF = staff("iron_blood_staff", Weapon.CustomMaterial.matching(Tiers.IRON, () -> Ingredient.of(Items.IRON_INGOT)))
            .attribute(AttributeModifier.bonus(SpellSchools.BLOOD_ELEMENT.id, 4.0F));
    public static final Weapon.Entry NETHERITE_BLOOD_STAFF = staff("netherite_blood_staff", Weapon.CustomMaterial.matching(Tiers.NETHERITE, () -> Ingredient.of(Items.NETHERITE_INGOT)))
            .attribute(AttributeModifier.bonus(SpellSchools.BLOOD_ELEMENT.id, 5.0F));
    /**
     * Reuses the netherite tier but takes its ingredient from another mod's item.
     */
    public static final Weapon.Entry STARFORGED_BLOOD_STAFF = staff("starforged_blood_staff", Weapon.CustomMaterial.matching(Tiers.NETHERITE, () -> Ingredient.of(ModItems.STAR_ALLOY_INGOT)))
            .attribute(AttributeModifier.bonus(SpellSchools.BLOOD_ELEMENT.id, 6.0F));

    public static void register(IEventBus bus) {
        bus.addListener(ModStaffs::onRegisterItems);
    }

    /**
     * Must run before the item RegisterEvent fires or the stored map is ignored in favour of an
     * empty one.
     */
    public static void register(Map<String, WeaponConfig> configs) {
        pendingConfigs = configs;
    }

    private static void onRegisterItems(final RegisterEvent event) {
        // Same once-only, item-only filter as the spell book registration.
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) {
            return;
        }
        itemsRegistered = true;

        // With no map supplied, an empty map is passed instead of null.
        var configs = (pendingConfigs != null) ? pendingConfigs : new HashMap<String, WeaponConfig>();
        Weapon.register(configs, entries, ModGroup.KEY);
    }
}
