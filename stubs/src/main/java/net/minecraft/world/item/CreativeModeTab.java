// Stand-in for Minecraft's CreativeModeTab (and its builder): a title, an icon and the items shown in it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    /** Items added to a tab by its id, as NeoForge's BuildCreativeModeTabContentsEvent lets libraries do. */
    private static final Map<ResourceLocation, List<ItemStack>> ADDED = new HashMap<>();
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;

    public static CreativeModeTab builder() {
        return new CreativeModeTab();
    }

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab displayItems(DisplayItemsGenerator displayItems) {
        this.displayItems = displayItems;
        return this;
    }

    public CreativeModeTab build() {
        return this;
    }

    public static void addTo(ResourceKey<CreativeModeTab> tab, Item item) {
        ADDED.computeIfAbsent(tab.location(), id -> new ArrayList<>()).add(new ItemStack(item));
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    /** What the tab's own generator shows, then what was added to it under its registered id. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        items.addAll(ADDED.getOrDefault(BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this), List.of()));
        return items;
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Consumer<ItemStack> output);
    }
}
