// Stand-in for Spell Engine's StaffItem: a staff of a tier, repaired with the tier's ingredient.
package net.spell_engine.api.item.weapon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class StaffItem extends Item {
    private final Tier tier;

    public StaffItem(Tier tier, Item.Properties settings) {
        super(settings);
        this.tier = tier;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return tier.getRepairIngredient().test(repair);
    }
}
