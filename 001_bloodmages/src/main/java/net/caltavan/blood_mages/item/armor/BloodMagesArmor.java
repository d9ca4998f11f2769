/*
 * Armor item type that the spell engine instantiates for every blood mage piece, passing material,
 * slot and properties unchanged to Armor.CustomItem.
 */
package net.caltavan.blood_mages.item.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.spell_engine.api.item.armor.Armor;

public class BloodMagesArmor extends Armor.CustomItem {
    public BloodMagesArmor(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
        super(material, slot, settings);
    }
}
