/*
 * Renders BloodMagesArmor through GeoArmorRenderer, with BloodMagesArmorModel supplying the
 * geometry and texture locations.
 */
package net.caltavan.blood_mages.client.armor;

import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

import net.caltavan.blood_mages.item.armor.BloodMagesArmor;

public class BloodMagesArmorRenderer extends GeoArmorRenderer<BloodMagesArmor> {
    public BloodMagesArmorRenderer() {
        super(new BloodMagesArmorModel());
    }
}
