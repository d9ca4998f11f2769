// Stand-in for Minecraft's Registry: ids to values, kept in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Supplier<T> defaultValue;

    public Registry(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return Holder.direct(register(registry, id, value));
    }

    /** The value under id, or the registry's default (AIR for items) when there is none. */
    public T get(ResourceLocation id) {
        T value = entries.get(id);
        return value != null ? value : defaultValue.get();
    }

    public ResourceLocation getKey(T value) {
        for (var entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Map<ResourceLocation, T> entries() {
        return Collections.unmodifiableMap(entries);
    }
}
