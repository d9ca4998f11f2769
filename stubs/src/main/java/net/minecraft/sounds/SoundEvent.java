// Stand-in for Minecraft's SoundEvent: a sound id, heard within a fixed range or a range that grows with volume.
package net.minecraft.sounds;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, Optional<Float> fixedRange) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, Optional.empty());
    }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, Optional.of(range));
    }
}
