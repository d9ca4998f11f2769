/*
 * Item type used as the factory for both armor sets; it forwards material, slot and settings to
 * Armor.CustomItem.
 */
package net.caltavan.blood_mages.item.armor;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6880;
import net.spell_engine.api.item.armor.Armor;

public class BloodMagesArmor extends Armor.CustomItem {
    public BloodMagesArmor(class_6880<class_1741> material, class_1738.class_8051 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);
    }
}
