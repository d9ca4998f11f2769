/*
 * Registers the mod's sound events by key and plays them at an entity's position. registerSounds
 * walks soundKeys, builds a "blood_mages" id for each key, and uses customSoundDistances to choose
 * between two class_3414 factories. The playSoundEvent overloads then send a given event to the
 * world at the entity's location.
 */
package net.caltavan.blood_mages.util;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class SoundHelper {
    public static List<String> soundKeys = List.of(
            "blood_cast",
            "blood_cast_loop",
            "blood_impact"
    );

    // If needed, set custom travel distances as floats for specific sounds
    public static Map<String, Float> customSoundDistances = Map.of("blood_cast", 32.0f);

    public static void registerSounds() {
        for (String soundKey : soundKeys) {
            class_2960 soundId = class_2960.method_60655("blood_mages", soundKey);

            // A key missing from the map gives null, so only "blood_cast" takes the 32.0f branch
            // and the other keys use the one-argument factory.
            Float customTravelDistance = customSoundDistances.get(soundKey);
            class_3414 soundEvent = (customTravelDistance == null) ? class_3414.method_47908(soundId)
                    : class_3414.method_47909(soundId, customTravelDistance);
            class_2378.method_10230(class_7923.field_41172, soundId, soundEvent);
        }
    }

    public static void playSoundEvent(class_1937 world, class_1297 entity, class_3414 soundEvent) {
        // Defaults volume and pitch to 1.0f.
        playSoundEvent(world, entity, soundEvent, 1.0f, 1.0f);
    }

    public static void playSoundEvent(class_1937 world, class_1297 entity, class_3414 soundEvent, float volume, float pitch) {
        // The position comes from the entity's method_23317, method_23318 and method_23321 values.
        world.method_43128((class_1657) null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                soundEvent, class_3419.field_15248, volume, pitch);
    }
}
