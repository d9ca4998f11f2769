/*
 * Loads the item and effect configs, then wires every registry of the mod to its event bus.
 * Refreshing both configs first matters because the armor and staff registration keeps the item
 * config maps, and the effect suppliers read effect values when the registry fires. The item
 * config's default is built from the staff entries and armor defaults, so those classes initialise
 * when this class does. After registration setup the item config is saved. Client rendering setup
 * is only hooked on the client distribution.
 */
package net.caltavan.blood_mages;

import net.caltavan.blood_mages.config.Default;
import net.caltavan.blood_mages.config.EffectsConfig;
import net.caltavan.blood_mages.effect.ModEffect;
import net.caltavan.blood_mages.item.BloodMagesBook;
import net.caltavan.blood_mages.item.ModGroup;
import net.caltavan.blood_mages.item.ModStaffs;
import net.caltavan.blood_mages.item.armor.Armors;
import net.caltavan.blood_mages.util.SoundHelper;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.spell_engine.api.config.ConfigFile;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BloodMagesMod.MOD_ID)
public class BloodMagesMod {
    public static final String MOD_ID = "blood_mages";
    public static final String NAMESPACE = "blood_mages";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Defaults come from Default.itemConfig, whose static block walks the staff entries and armor
     * defaults, so building this manager also initialises those classes.
     */
    public static final ConfigManager<ConfigFile.Equipment> itemConfig = new ConfigManager<>("items_v3", Default.itemConfig)
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();

    public static final ConfigManager<EffectsConfig> effectsConfig = new ConfigManager<>("effects", new EffectsConfig())
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();

    public BloodMagesMod(IEventBus modEventBus) {
        // Both refreshes come before any registration so later reads of .value see the refreshed
        // data.
        itemConfig.refresh();
        effectsConfig.refresh();

        ModGroup.register(modEventBus);
        Armors.register(modEventBus);
        BloodMagesBook.register(modEventBus);
        ModStaffs.register(modEventBus);
        // These calls only hand over the config maps; the items are built later when the item
        // RegisterEvent fires.
        Armors.register(itemConfig.value.armor_sets);
        ModStaffs.register(itemConfig.value.weapons);

        ModEffect.register(modEventBus);
        SoundHelper.register(modEventBus);

        // Saved after registration setup; the values written are those held in itemConfig.value at
        // this point.
        itemConfig.save();

        // The listener is added only on the client, so the client setup class is not linked on a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(BloodMagesModClient::onClientSetup);
        }
    }
}
