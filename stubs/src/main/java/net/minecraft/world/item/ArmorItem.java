// Stand-in for Minecraft's ArmorItem: a piece of armor of a material, repaired with the material's ingredient.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return material.value().repairIngredient().get().test(repair);
    }

    public enum Type {
        HELMET(11),
        CHESTPLATE(16),
        LEGGINGS(15),
        BOOTS(13);

        private final int durability;

        Type(int durability) {
            this.durability = durability;
        }

        /** The piece's durability for a material's durability factor. */
        public int getDurability(int factor) {
            return durability * factor;
        }
    }
}
