/*
 * Maps each BloodMagesArmor item to its resources in the blood_mages namespace: one geometry file
 * shared by all items, and a texture picked by material name.
 */
package net.caltavan.blood_mages.client.armor;

import mod.azure.azurelibarmor.model.GeoModel;

import net.caltavan.blood_mages.item.armor.BloodMagesArmor;
import net.minecraft.class_2960;

public class BloodMagesArmorModel extends GeoModel<BloodMagesArmor> {
    @Override
    public class_2960 getModelResource(BloodMagesArmor object) {
        return new class_2960("blood_mages", "geo/blood_mage_armor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BloodMagesArmor armor) {
        // A material named abc gives textures/armor/abc.png, so each material needs a texture file
        // of that name.
        var texture = armor.customMaterial.name();
        return new class_2960("blood_mages", "textures/armor/" + texture + ".png");
    }

    @Override
    public class_2960 getAnimationResource(BloodMagesArmor animatable) {
        return null;
    }
}
