/*
 * Registers the mod's spell sounds through a deferred register and plays sound events at an
 * entity's position. Each sound's hearing range is chosen when the register resolves its supplier.
 * Keys listed in CUSTOM_SOUND_DISTANCES get a fixed range and all others get a variable one.
 * register(IEventBus) must run for the holders to resolve.
 */
package net.caltavan.blood_mages.util;

import java.util.Map;

import net.caltavan.blood_mages.BloodMagesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SoundHelper {

    /**
     * Keys must match the registered names exactly. blood_cast travels a fixed 32 blocks, while
     * blood_cast_loop, which is not listed, uses a variable range.
     */
    private static final Map<String, Float> CUSTOM_SOUND_DISTANCES = Map.ofEntries(
            Map.entry("blood_cast", 32f)
    );

    /**
     * Must be declared above the holders, since registerSound uses it during static init.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            Registries.SOUND_EVENT, BloodMagesMod.MOD_ID
    );


    // Spells
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD_CAST = registerSound("blood_cast");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD_CAST_LOOP = registerSound("blood_cast_loop");

    public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD_IMPACT = registerSound("blood_impact");


    private static DeferredHolder<SoundEvent, SoundEvent> registerSound(String soundKey) {
        // The lookup runs inside the supplier, so it happens when the registry is populated rather
        // than at class init.
        return SOUND_EVENTS.register(soundKey, () -> {
            ResourceLocation soundId = ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, soundKey);

            Float customTravelDistance = CUSTOM_SOUND_DISTANCES.get(soundKey);
            // For example, blood_impact finds no entry and gets a variable range, while blood_cast
            // finds 32 and gets a fixed range of 32.
            if (customTravelDistance == null) {
                return SoundEvent.createVariableRangeEvent(soundId);
            } else {
                return SoundEvent.createFixedRangeEvent(soundId, customTravelDistance);
            }
        });
    }

    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }

    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent) {
        // Uses full volume and unchanged pitch.
        playSoundEvent(world, entity, soundEvent, 1.0f, 1.0f);
    }

    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent, float volume, float pitch) {
        // The position is read from the entity at call time. The PLAYERS source ties the volume to
        // the players sound category.
        world.playSound(
                (Player) null, // acts like a global to the world for all players
                entity.getX(), entity.getY(), entity.getZ(),
                soundEvent,
                SoundSource.PLAYERS,
                volume, pitch
        );
    }
}
