// Stand-in for Spell Engine's SpellBooks: creates a spell book item, registers it and adds it to a tab.
package net.spell_engine.api.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class SpellBooks {
    public static class SpellBookItem extends Item {
        public SpellBookItem() {
            super(new Item.Properties());
        }
    }

    public static Item createAndRegister(ResourceLocation id, ResourceKey<CreativeModeTab> tab) {
        var book = Registry.register(BuiltInRegistries.ITEM, id, new SpellBookItem());
        CreativeModeTab.addTo(tab, book);
        return book;
    }
}
