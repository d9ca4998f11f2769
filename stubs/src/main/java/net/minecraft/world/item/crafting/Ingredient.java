// Stand-in for Minecraft's Ingredient: the items that match it.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient of(Item... items) {
        return new Ingredient(List.of(items));
    }

    /**
     * A null stack throws here; Minecraft's Ingredient returns false.
     */
    public boolean test(ItemStack stack) {
        return items.contains(stack.getItem());
    }

    public List<Item> getItems() {
        return items;
    }
}
