// Stand-in for Minecraft's Level: a client or server world that records the sounds it is asked to play.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;
    /** Each sound played: the player it is not sent to (null: all), x, y, z, sound, source, volume, pitch. */
    public final List<List<Object>> playedSounds = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(Arrays.asList(except, x, y, z, sound, source, volume, pitch));
    }
}
