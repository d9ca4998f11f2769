/*
 * Loads the mod once as a dedicated server into target/game-server, over config files written by
 * hand that set only a few values. Tests check that these values reach the registered staff, armor
 * piece and effect, that left-out entries keep their defaults and are written back into the files,
 * and that the client setup does nothing on a server. It reuses the static helpers of
 * BloodMagesModTest and keeps the event bus returned by the load, so a test can post a client
 * setup event itself.
 */
package net.caltavan.blood_mages;

import static net.caltavan.blood_mages.BloodMagesModTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.JsonParser;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.blood_mages.item.armor.Armors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.spell_engine.api.render.CustomModels;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded once as a dedicated server, over config files edited by hand that leave some entries out. */
class EditedConfigOnServerTest {
    /**
     * A directory of its own, so these hand-edited files never meet the client test's files.
     */
    static final Path GAME_DIR = Path.of("target", "game-server");
    /**
     * Set by load, read by aDedicatedServerAddsNoClientListener.
     */
    static IEventBus bus;

    @BeforeAll
    static void load() throws Exception {
        // writeString does not create directories, so config/blood_mages must exist first.
        Files.createDirectories(config(GAME_DIR, "items_v3").getParent());
        // Only the wooden staff's damage (7.0) and the t1 head's armor (4.0) are given; every
        // other entry is left out.
        Files.writeString(config(GAME_DIR, "items_v3"), "{\"weapons\": {\"wooden_blood_staff\": {\"attack_damage\": 7.0}},"
                + " \"armor_sets\": {\"blood_mage_armor_t1\": {\"head\": {\"armor\": 4.0}}}}");
        // Only the spell power bonus is given (0.3); the max health malus is left out.
        Files.writeString(config(GAME_DIR, "effects"), "{\"blood_charge_spell_power_bonus\": 0.3}");
        bus = ModLoader.load(Dist.DEDICATED_SERVER, GAME_DIR);
    }

    @Test
    void editedValuesTakeEffect() {
        // Speed -3.2 and blood 2.0 stay at their defaults even though the wooden staff's entry
        // names only damage.
        assertEquals(Map.of("minecraft:generic.attack_damage", "ADD_VALUE 7.0", "minecraft:generic.attack_speed", "ADD_VALUE -3.2",
                "more_spell_attributes:blood", "ADD_VALUE 2.0"), modifiers(item("wooden_blood_staff").getAttributeModifiers()));
        assertEquals(Map.of("minecraft:generic.armor", "ADD_VALUE 4.0", "more_spell_attributes:blood", "ADD_VALUE 1.0"),
                modifiers(item("blood_mage_armor_t1_head").getAttributeModifiers()));
        assertEquals("ADD_MULTIPLIED_TOTAL 0.3",
                modifiers(BuiltInRegistries.MOB_EFFECT.get(id("blood_power_effect")).getAttributeModifiers()).get("more_spell_attributes:blood"));
    }

    @Test
    void missingEntriesKeepTheirDefaultsAndAreWrittenBack() throws Exception {
        assertEquals("ADD_VALUE 4.0", modifiers(item("iron_blood_staff").getAttributeModifiers()).get("more_spell_attributes:blood"));
        assertEquals("ADD_VALUE -2.0",
                modifiers(BuiltInRegistries.MOB_EFFECT.get(id("blood_power_effect")).getAttributeModifiers()).get("minecraft:generic.max_health"));
        var items = JsonParser.parseString(Files.readString(config(GAME_DIR, "items_v3"))).getAsJsonObject();
        assertEquals(5.0F, items.getAsJsonObject("weapons").getAsJsonObject("iron_blood_staff").get("attack_damage").getAsFloat());
        // The t1 chest entry, absent from the hand-written file, comes back with its default 3.0
        // beside the edited head.
        assertEquals(3.0F, items.getAsJsonObject("armor_sets").getAsJsonObject("blood_mage_armor_t1")
                .getAsJsonObject("chest").get("armor").getAsFloat());
        var effects = JsonParser.parseString(Files.readString(config(GAME_DIR, "effects"))).getAsJsonObject();
        assertEquals(-2.0F, effects.get("blood_charge_max_health_malus").getAsFloat());
    }

    @Test
    void aDedicatedServerAddsNoClientListener() {
        // Posting the client setup event by hand must leave modelIds and the renderer registry
        // empty, showing the server load registered no listener for it.
        bus.post(new FMLClientSetupEvent());
        assertTrue(CustomModels.modelIds.isEmpty());
        assertNull(AzArmorRendererRegistry.getOrNull(Armors.bloodMageArmorSet_t1.head));
    }
}
