/*
 * Loads the mod once as a client into target/game-client after deleting both config files, then
 * checks what that one load produced: registry entries, config files rewritten with defaults,
 * staves, armor, the creative tab, both effects, sounds, the client renderer setup and the shipped
 * assets. No test does its own setup; every test reads the same static registries and CustomModels
 * list that the @BeforeAll load filled. The helpers turn a name into a config path (config), a
 * blood_mages id (id), a registered item (item), or a map of comparable modifier strings
 * (modifiers).
 */
package net.caltavan.blood_mages;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.blood_mages.effect.AnemicEffect;
import net.caltavan.blood_mages.item.armor.Armors;
import net.caltavan.blood_mages.item.armor.BloodMagesArmor;
import net.caltavan.blood_mages.util.SoundHelper;
import net.caltavan.dragonsteel.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.spell_engine.api.item.SpellBooks;
import net.spell_engine.api.item.armor.Armor;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.render.CustomModels;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Every job, with the mod loaded once as a client by the stand-in host, configs starting from nothing. */
class BloodMagesModTest {
    /**
     * Kept apart from the server test's target/game-server, so the two loads read and write
     * different config files.
     */
    static final Path GAME_DIR = Path.of("target", "game-client");

    @BeforeAll
    static void load() throws Exception {
        // Deleting both files makes the load write them from defaults, which
        // configFilesAreWrittenWithTheDefaults reads back; deleteIfExists also lets a first run
        // with no files pass.
        Files.deleteIfExists(config(GAME_DIR, "items_v3"));
        Files.deleteIfExists(config(GAME_DIR, "effects"));
        // Loading as CLIENT matters to the renderer tests: the orb model id and the armor
        // renderers are expected only after a client setup.
        ModLoader.load(Dist.CLIENT, GAME_DIR);
    }

    /**
     * Example: config(GAME_DIR, "items_v3") gives
     * target/game-client/config/blood_mages/items_v3.json; EditedConfigOnServerTest uses it
     * through a static import.
     */
    static Path config(Path gameDir, String name) {
        return gameDir.resolve("config/blood_mages/" + name + ".json");
    }

    /**
     * Example: id("anemic_effect") gives blood_mages:anemic_effect.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("blood_mages", path);
    }

    /**
     * An unknown path gives the item registry's default, Items.AIR, rather than null, so a missing
     * item fails an assertion instead of throwing.
     */
    static Item item(String path) {
        return BuiltInRegistries.ITEM.get(id(path));
    }

    /** Attribute id to "OPERATION amount". */
    static Map<String, String> modifiers(List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers) {
        // Keyed by attribute id, so a second modifier on the same attribute would overwrite the
        // first; callers compare against Map.of, where order does not count.
        Map<String, String> byAttribute = new LinkedHashMap<>();
        // Casting the amount to float before printing makes a value that began as a float read
        // like its literal, e.g. ADD_VALUE with -3.2 gives "ADD_VALUE -3.2", not a long double
        // expansion.
        modifiers.forEach(entry -> byAttribute.put(BuiltInRegistries.ATTRIBUTE.getKey(entry.getKey().value()).toString(),
                entry.getValue().operation() + " " + (float) entry.getValue().amount()));
        return byAttribute;
    }

    @Test
    void loadRegistersEverythingWritesBothConfigsAndRunsTheClientSetup() {
        // Both files exist only because the load rewrote them after @BeforeAll deleted them.
        assertTrue(Files.exists(config(GAME_DIR, "items_v3")));
        assertTrue(Files.exists(config(GAME_DIR, "effects")));
        // These count whole registries, so 3 sounds and 2 armor materials pass only while nothing
        // else registers sounds or armor materials.
        assertEquals(3, BuiltInRegistries.SOUND_EVENT.entries().size());
        assertNotNull(BuiltInRegistries.MOB_EFFECT.get(id("blood_power_effect")));
        assertEquals(2, BuiltInRegistries.ARMOR_MATERIAL.entries().size());
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("blood_mages")));
        // modelIds is filled by the client setup, so a non-empty list shows that setup ran.
        assertFalse(CustomModels.modelIds.isEmpty());
    }

    @Test
    void configFilesAreWrittenWithTheDefaults() throws Exception {
        JsonObject items = JsonParser.parseString(Files.readString(config(GAME_DIR, "items_v3"))).getAsJsonObject();
        // The nesting weapons, then staff name, then field, is the same layout the server test
        // writes by hand.
        JsonObject staff = items.getAsJsonObject("weapons").getAsJsonObject("wooden_blood_staff");
        assertEquals(5.0F, staff.get("attack_damage").getAsFloat());
        assertEquals(-3.2F, staff.get("attack_speed").getAsFloat());
        // Comparing the whole key set also shows that no third armor set is written.
        assertEquals(Set.of("blood_mage_armor_t1", "blood_mage_armor_t2"), items.getAsJsonObject("armor_sets").keySet());
        JsonObject effects = JsonParser.parseString(Files.readString(config(GAME_DIR, "effects"))).getAsJsonObject();
        assertEquals(0.15F, effects.get("blood_charge_spell_power_bonus").getAsFloat());
        assertEquals(-2.0F, effects.get("blood_charge_max_health_malus").getAsFloat());
    }

    @Test
    void stavesHaveDamageSpeedBloodPowerAndTheirOwnRepairItem() {
        // Each staff maps to its one repair item; the loop below tries all four items against each
        // staff and expects true only for that staff's own, so 4 × 4 = 16 checks.
        Map<String, Item> repairs = Map.of("wooden_blood_staff", Items.OAK_PLANKS, "iron_blood_staff", Items.IRON_INGOT,
                "netherite_blood_staff", Items.NETHERITE_INGOT, "starforged_blood_staff", ModItems.STAR_ALLOY_INGOT);
        // Only blood power changes by tier; damage 5.0 and speed -3.2 are the same for all four
        // staves.
        Map<String, Float> bloodPower = Map.of("wooden_blood_staff", 2F, "iron_blood_staff", 4F,
                "netherite_blood_staff", 5F, "starforged_blood_staff", 6F);
        repairs.forEach((name, repair) -> {
            Item staff = item(name);
            assertInstanceOf(StaffItem.class, staff, name);
            assertEquals(Map.of("minecraft:generic.attack_damage", "ADD_VALUE 5.0", "minecraft:generic.attack_speed", "ADD_VALUE -3.2",
                    "more_spell_attributes:blood", "ADD_VALUE " + bloodPower.get(name)), modifiers(staff.getAttributeModifiers()), name);
            for (Item other : repairs.values()) {
                // other == repair compares by identity, so it is true for exactly one of the four
                // items.
                assertEquals(other == repair, staff.isValidRepairItem(new ItemStack(staff), new ItemStack(other)), name);
            }
        });
    }

    @Test
    void armorMaterialsAndBothSetsOfPieces() {
        // types, suffixes and defense are parallel lists indexed by i: index 1 is the chestplate,
        // item suffix chest, armor 3.
        var types = List.of(ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS);
        var suffixes = List.of("head", "chest", "legs", "feet");
        var defense = List.of(1, 3, 2, 1);
        for (String tier : List.of("t1", "t2")) {
            String name = "blood_mage_armor_" + tier;
            ArmorMaterial material = BuiltInRegistries.ARMOR_MATERIAL.get(id(name));
            // The defense table is the same for both tiers; only enchantability, repair item,
            // durability and modifiers differ.
            assertEquals(Map.of(types.get(0), 1, types.get(1), 3, types.get(2), 2, types.get(3), 1), material.defense());
            assertEquals(tier.equals("t1") ? 9 : 12, material.enchantmentValue());
            // The repair ingredient is read through a supplier, and its item list must hold
            // exactly one item.
            assertEquals(List.of(tier.equals("t1") ? Items.LEATHER : Items.GOLD_INGOT), material.repairIngredient().get().getItems());
            assertEquals(List.of(new ArmorMaterial.Layer(id(name))), material.layers());
            for (int i = 0; i < 4; i++) {
                Item piece = item(name + "_" + suffixes.get(i));
                assertInstanceOf(BloodMagesArmor.class, piece);
                // getDurability multiplies the slot's base by the tier's factor, e.g. t1
                // chestplate 16 × 15 = 240 and t2 boots 13 × 25 = 325.
                assertEquals(types.get(i).getDurability(tier.equals("t1") ? 15 : 25), piece.getMaxDamage());
                // floatValue turns 3 into 3.0, matching the float text that modifiers builds.
                String armor = "ADD_VALUE " + defense.get(i).floatValue();
                // t1 pieces add a flat 1.0 blood power each; t2 pieces instead add 0.25 of the
                // base blood power plus 0.025 of base haste.
                assertEquals(tier.equals("t1")
                        ? Map.of("minecraft:generic.armor", armor, "more_spell_attributes:blood", "ADD_VALUE 1.0")
                        : Map.of("minecraft:generic.armor", armor, "more_spell_attributes:blood", "ADD_MULTIPLIED_BASE 0.25",
                                "spell_power:haste", "ADD_MULTIPLIED_BASE 0.025"), modifiers(piece.getAttributeModifiers()));
            }
        }
        // assertSame ties the public Armors set field to the registered item itself.
        assertSame(item("blood_mage_armor_t2_legs"), Armors.bloodMageArmorSet_t2.legs);
    }

    @Test
    void spellBookIsRegistered() {
        // The spell book's id path is blood_mages, the same as the namespace.
        assertInstanceOf(SpellBooks.SpellBookItem.class, item("blood_mages"));
    }

    @Test
    void creativeTabHasTitleIconAndEveryItem() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("blood_mages"));
        assertEquals("itemGroup.blood_mages.blood_mages", tab.getDisplayName().key());
        assertSame(item("wooden_blood_staff"), tab.getIconItem().getItem());
        // Only paths are kept, so a book or staff registered under another namespace would still
        // match here.
        List<String> contents = tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        assertEquals(Set.of("wooden_blood_staff", "iron_blood_staff", "netherite_blood_staff", "starforged_blood_staff", "blood_mages",
                "blood_mage_armor_t1_head", "blood_mage_armor_t1_chest", "blood_mage_armor_t1_legs", "blood_mage_armor_t1_feet",
                "blood_mage_armor_t2_head", "blood_mage_armor_t2_chest", "blood_mage_armor_t2_legs", "blood_mage_armor_t2_feet"),
                Set.copyOf(contents));
        // Set equality alone would accept duplicates; the size of 13 (4 staves, 1 book, 8 armor
        // pieces) rules them out.
        assertEquals(13, contents.size());
    }

    @Test
    void bloodPowerEffectRaisesBloodPowerLowersMaxHealthAndKeepsTicking() {
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(id("blood_power_effect"));
        assertEquals(MobEffectCategory.BENEFICIAL, effect.getCategory());
        assertEquals(0xF60007, effect.getColor());
        // The amounts are the effects config defaults, 0.15 and -2.0, which
        // configFilesAreWrittenWithTheDefaults reads from the file.
        assertEquals(Map.of("more_spell_attributes:blood", "ADD_MULTIPLIED_TOTAL 0.15", "minecraft:generic.max_health", "ADD_VALUE -2.0"),
                modifiers(effect.getAttributeModifiers()));
        // modifiers keys by attribute and so cannot see ids; this checks that the blood and health
        // modifiers carry different ids.
        assertEquals(2, effect.getAttributeModifiers().stream().map(entry -> entry.getValue().id()).distinct().count());
        // Ticking is asked for at duration 1, amplifier 0, and applyEffectTick returning true
        // keeps the effect active.
        assertTrue(effect.shouldApplyEffectTickThisTick(1, 0));
        assertTrue(effect.applyEffectTick(new LivingEntity(new Level(false), 0, 0, 0), 0));
    }

    @Test
    void anemicEffectIsRegisteredHarmfulAndKeepsTicking() {
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(id("anemic_effect"));
        // The anemic effect must be its own AnemicEffect subclass, not a plain MobEffect.
        assertInstanceOf(AnemicEffect.class, effect);
        assertEquals(MobEffectCategory.HARMFUL, effect.getCategory());
        assertTrue(effect.shouldApplyEffectTickThisTick(1, 0));
        assertTrue(effect.applyEffectTick(new LivingEntity(new Level(false), 0, 0, 0), 0));
    }

    @Test
    void soundsHaveTheirRangesAndPlayAtTheEntityForAllPlayers() {
        // BLOOD_CAST is heard within a fixed range of 32; the other two are variable-range events.
        assertEquals(Optional.of(32F), SoundHelper.BLOOD_CAST.value().fixedRange());
        assertEquals(Optional.empty(), SoundHelper.BLOOD_CAST_LOOP.value().fixedRange());
        assertEquals(Optional.empty(), SoundHelper.BLOOD_IMPACT.value().fixedRange());
        // A fresh Level records each sound played on it in playedSounds, which the last assertion
        // compares.
        Level level = new Level(false);
        Entity caster = new Entity(level, 1, 2, 3);
        // The call without volume and pitch is expected to record 1 and 1, as the first expected
        // entry shows.
        SoundHelper.playSoundEvent(level, caster, SoundHelper.BLOOD_CAST.value());
        SoundHelper.playSoundEvent(level, caster, SoundHelper.BLOOD_IMPACT.value(), 0.5F, 2F);
        // Arrays.asList is used because List.of rejects the null in first place; the position 1,
        // 2, 3 is the caster's, and the source is PLAYERS.
        assertEquals(List.of(
                java.util.Arrays.asList(null, 1.0, 2.0, 3.0, SoundHelper.BLOOD_CAST.value(), SoundSource.PLAYERS, 1F, 1F),
                java.util.Arrays.asList(null, 1.0, 2.0, 3.0, SoundHelper.BLOOD_IMPACT.value(), SoundSource.PLAYERS, 0.5F, 2F)),
                level.playedSounds);
    }

    @Test
    void clientSetupRegistersTheOrbModelAndGivesEachArmorPieceItsTierTexture() {
        // Exactly one extra model is registered, the blood orb projectile.
        assertEquals(List.of(id("projectile/blood_orb")), CustomModels.modelIds);
        for (Armor.Set set : List.of(Armors.bloodMageArmorSet_t1, Armors.bloodMageArmorSet_t2)) {
            for (Item piece : List.of(set.head, set.chest, set.legs, set.feet)) {
                // getOrNull gives null for a piece with no renderer, so such a piece fails here
                // with a NullPointerException.
                var config = AzArmorRendererRegistry.getOrNull(piece).config();
                var stack = new ItemStack(piece);
                // Both tiers share one geo model; only the texture changes with the tier.
                assertEquals(id("geo/blood_mage_armor.geo.json"), config.modelLocation().apply(null, stack));
                // The tier is picked by set identity, so every piece of a set must give the same
                // texture.
                String tier = set == Armors.bloodMageArmorSet_t1 ? "t1" : "t2";
                assertEquals(id("textures/armor/blood_mage_armor_" + tier + ".png"), config.textureLocation().apply(null, stack));
            }
        }
    }

    @Test
    void aStackOfAnotherItemGetsTheT1Texture() {
        var config = AzArmorRendererRegistry.getOrNull(Armors.bloodMageArmorSet_t2.head).config();
        // Even the t2 head's renderer gives the t1 texture for a stack of an item outside the t2
        // set, such as leather.
        assertEquals(id("textures/armor/blood_mage_armor_t1.png"), config.textureLocation().apply(null, new ItemStack(Items.LEATHER)));
    }

    @Test
    void everyResourceThatTheClientAndTheSoundsNameShipsWithTheMod() throws Exception {
        // Paths are relative to /assets/blood_mages/ on the test classpath.
        List<String> paths = new ArrayList<>();
        // Example: projectile/blood_orb becomes models/projectile/blood_orb.json.
        CustomModels.modelIds.forEach(model -> paths.add("models/" + model.getPath() + ".json"));
        for (Armor.Set set : List.of(Armors.bloodMageArmorSet_t1, Armors.bloodMageArmorSet_t2)) {
            var config = AzArmorRendererRegistry.getOrNull(set.head).config();
            // Only the head's config is read per set; the texture test above shows that all four
            // pieces of a set give the same locations.
            paths.add(config.modelLocation().apply(null, new ItemStack(set.head)).getPath());
            paths.add(config.textureLocation().apply(null, new ItemStack(set.head)).getPath());
        }
        JsonObject sounds = JsonParser.parseString(asset("sounds.json")).getAsJsonObject();
        for (ResourceLocation sound : BuiltInRegistries.SOUND_EVENT.entries().keySet()) {
            // For an id blood_mages:x, sounds.json needs a key x whose first sound is the text
            // blood_mages:x, plus a file sounds/x.ogg.
            assertEquals(sound.toString(), sounds.getAsJsonObject(sound.getPath()).getAsJsonArray("sounds").get(0).getAsString());
            paths.add("sounds/" + sound.getPath() + ".ogg");
        }
        // getResource gives null for a file missing from the classpath; the path is the failure
        // message.
        paths.forEach(path -> assertNotNull(getClass().getResource("/assets/blood_mages/" + path), path));
        JsonObject lang = JsonParser.parseString(asset("lang/en_us.json")).getAsJsonObject();
        assertTrue(lang.has("itemGroup.blood_mages.blood_mages"));
        // The namespace filter leaves out items registered by other mods, such as
        // dragonsteel:star_alloy_ingot.
        BuiltInRegistries.ITEM.entries().keySet().stream().filter(item -> item.namespace().equals("blood_mages"))
                .forEach(item -> assertTrue(lang.has("item.blood_mages." + item.getPath()), item.toString()));
        // Effects are not filtered by namespace, so any effect in the registry needs an
        // effect.blood_mages key.
        BuiltInRegistries.MOB_EFFECT.entries().keySet().forEach(effect -> assertTrue(lang.has("effect.blood_mages." + effect.getPath()), effect.toString()));
    }

    private String asset(String path) throws Exception {
        // A missing resource makes in null, so readAllBytes throws and the test fails; the bytes
        // are decoded with the platform's default charset.
        try (var in = getClass().getResourceAsStream("/assets/blood_mages/" + path)) {
            return new String(in.readAllBytes());
        }
    }
}
