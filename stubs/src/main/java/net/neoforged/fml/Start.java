// Stand-in for the game's launcher: loads the mod through ModLoader, then prints what the host's registries hold.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.spell_engine.api.render.CustomModels;

public class Start {
    /** Runs as a client, or as a dedicated server when given "server"; the working directory is the game directory. */
    public static void main(String[] args) throws Exception {
        // Any first argument other than "server", or none at all, starts a client.
        boolean server = args.length > 0 && args[0].equals("server");
        ModLoader.load(server ? Dist.DEDICATED_SERVER : Dist.CLIENT, Path.of(""));
        System.out.println("Sound events");
        BuiltInRegistries.SOUND_EVENT.entries().forEach((id, sound) ->
                System.out.println("  " + id + "  " + sound.fixedRange().map(range -> "fixed range " + range).orElse("variable range")));
        System.out.println("Mob effects");
        BuiltInRegistries.MOB_EFFECT.entries().forEach((id, effect) -> {
            System.out.printf("  %s  %s  colour 0x%06X%n", id, effect.getCategory(), effect.getColor());
            print(effect.getAttributeModifiers());
        });
        System.out.println("Armor materials");
        BuiltInRegistries.ARMOR_MATERIAL.entries().forEach((id, material) -> System.out.println("  " + id
                + "  defense " + new TreeMap<>(material.defense()) + "  enchantability " + material.enchantmentValue()
                + "  repair " + material.repairIngredient().get().getItems().stream().map(BuiltInRegistries.ITEM::getKey).toList()
                + "  layers " + material.layers().stream().map(layer -> layer.assetName()).toList()));
        System.out.println("Items");
        BuiltInRegistries.ITEM.entries().forEach((id, item) -> {
            // Only the loaded mod's own items are printed, not vanilla or library ones.
            if (id.namespace().equals(ModLoader.modId)) {
                System.out.println("  " + id + "  durability " + item.getMaxDamage());
                print(item.getAttributeModifiers());
            }
        });
        System.out.println("Creative tabs");
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            System.out.println("  " + id + "  title " + tab.getDisplayName().key() + "  icon " + name(tab.getIconItem().getItem()));
            // The tab's contents include items that libraries added under the tab's registered id.
            tab.getDisplayItems().forEach(stack -> System.out.println("    " + name(stack.getItem())));
        });
        if (!server) {
            System.out.println("Client\n  custom models " + CustomModels.modelIds);
            BuiltInRegistries.ITEM.entries().forEach((id, item) -> {
                var renderer = AzArmorRendererRegistry.getOrNull(item);
                if (renderer != null) {
                    var stack = new ItemStack(item);
                    // The renderer's functions get a null entity here, where the game passes the
                    // wearer.
                    System.out.println("  " + id + "  model " + renderer.config().modelLocation().apply(null, stack)
                            + "  texture " + renderer.config().textureLocation().apply(null, stack));
                }
            });
        }
    }

    private static Object name(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    private static void print(List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers) {
        modifiers.forEach(entry -> System.out.println("    " + BuiltInRegistries.ATTRIBUTE.getKey(entry.getKey().value()) + "  "
                + entry.getValue().id() + "  " + (float) entry.getValue().amount() + "  " + entry.getValue().operation()));
    }
}
