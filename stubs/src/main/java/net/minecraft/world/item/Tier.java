// Stand-in for Minecraft's Tier: a tool material's durability and repair ingredient.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();

    Ingredient getRepairIngredient();
}
