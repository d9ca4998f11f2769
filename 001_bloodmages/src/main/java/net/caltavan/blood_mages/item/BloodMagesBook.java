/*
 * Creates the mod's spell book item when the item registry fires. The listener sees a
 * RegisterEvent for every registry, so it filters to items and uses a flag so the book is created
 * only once. The book is tied to the mod's creative tab key.
 */
package net.caltavan.blood_mages.item;

import java.util.List;

import net.caltavan.blood_mages.BloodMagesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.item.SpellBooks;

public class BloodMagesBook {
    private static boolean itemsRegistered = false;
    public static void register(IEventBus bus) {
        bus.addListener(BloodMagesBook::onRegisterItems);
    }
    private static void onRegisterItems(final RegisterEvent event) {
        // RegisterEvent fires once per registry; this skips non-item registries and any repeat.
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) {
            return;
        }
        itemsRegistered = true;

        registerSpellBooks();
    }

    private static void registerSpellBooks() {
        // Holds one book named after the mod id, so its id is blood_mages:blood_mages.
        List<String> books = List.of(
                BloodMagesMod.MOD_ID
        );
        for (var name: books) {
            SpellBooks.createAndRegister(ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, name), ModGroup.KEY);
        }
    }
}
