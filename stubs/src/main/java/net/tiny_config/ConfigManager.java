// Stand-in for tiny_config's ConfigManager (and its builder): a JSON file under config/<directory>/, read over its defaults with Gson.
package net.tiny_config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.fml.ModLoader;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final String name;
    private final T defaults;
    private String directory = "";
    private boolean sanitize;
    public T value;

    public ConfigManager(String name, T defaults) {
        this.name = name;
        this.defaults = defaults;
        this.value = defaults;
    }

    public ConfigManager<T> builder() {
        return this;
    }

    public ConfigManager<T> setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public ConfigManager<T> sanitize(boolean sanitize) {
        this.sanitize = sanitize;
        return this;
    }

    public ConfigManager<T> build() {
        return this;
    }

    /** Reads the file over the defaults, so what it lacks keeps its default; with sanitize, or with no file, writes the result. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path file = file();
        JsonElement merged = GSON.toJsonTree(defaults);
        boolean exists = Files.exists(file);
        try {
            if (exists) {
                merged = merge(merged, JsonParser.parseString(Files.readString(file)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        value = GSON.fromJson(merged, (Class<T>) defaults.getClass());
        if (sanitize || !exists) {
            save();
        }
    }

    public void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file() {
        return ModLoader.gameDir.resolve("config").resolve(directory).resolve(name + ".json");
    }

    private static JsonElement merge(JsonElement defaults, JsonElement read) {
        if (defaults instanceof JsonObject base && read instanceof JsonObject object) {
            object.entrySet().forEach(entry -> base.add(entry.getKey(), merge(base.get(entry.getKey()), entry.getValue())));
            return base;
        }
        return read;
    }
}
