// Stand-in for Minecraft's Tiers: the vanilla tool tiers the mod names.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    /**
     * Minecraft's wood tier takes any planks; this stub takes only oak planks.
     */
    WOOD(59, () -> Ingredient.of(Items.OAK_PLANKS)),
    IRON(250, () -> Ingredient.of(Items.IRON_INGOT)),
    NETHERITE(2031, () -> Ingredient.of(Items.NETHERITE_INGOT));

    private final int uses;
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int uses, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public Ingredient getRepairIngredient() {
        return repairIngredient.get();
    }
}
