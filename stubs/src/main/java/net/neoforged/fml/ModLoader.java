// Stand-in for NeoForge's mod loader, the host's part: finds the mod, builds its event bus and posts the loading events.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    /** The game directory: configs live in its config/ folder. */
    public static Path gameDir = Path.of("");
    public static String modId;

    /** Loads the mod that META-INF/neoforge.mods.toml declares, as the given side, and returns its bus. */
    public static IEventBus load(Dist dist, Path gameDir) throws Exception {
        // The game's own attributes register first, as Minecraft's bootstrap does.
        Attributes.ARMOR.value();
        ModLoader.gameDir = gameDir;
        FMLEnvironment.dist = dist;
        IEventBus bus = BusBuilder.builder().build();
        findModClass().getConstructor(IEventBus.class).newInstance(bus);
        for (RegisterEvent event : List.of(
                new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT),
                new RegisterEvent(Registries.MOB_EFFECT, BuiltInRegistries.MOB_EFFECT),
                new RegisterEvent(Registries.ARMOR_MATERIAL, BuiltInRegistries.ARMOR_MATERIAL),
                new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM),
                new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB))) {
            bus.post(event);
        }
        if (dist == Dist.CLIENT) {
            bus.post(new FMLClientSetupEvent());
        }
        return bus;
    }

    /** The class marked @Mod with the declared mod id, among the classes beside the toml file. */
    private static Class<?> findModClass() throws Exception {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        try (var in = toml.openStream()) {
            Matcher declared = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(in.readAllBytes()));
            modId = declared.find() ? declared.group(1) : null;
        }
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, ModLoader.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return Class.forName(name);
                }
            }
        }
        throw new IllegalStateException("No @Mod class for " + modId);
    }
}
