/*
 * Armor item that keeps its spell_engine custom material and can replace its attribute modifiers.
 * Once setAttributes has run, method_7844 returns the stored modifiers for one slot and falls back
 * to the superclass for the rest.
 */
package net.caltavan.blood_mages.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.spell_engine.api.item.ConfigurableAttributes;
import net.spell_engine.api.item.armor.Armor;

public class CustomArmor extends class_1738 implements ConfigurableAttributes {
    public final Armor.CustomMaterial customMaterial;
    /**
     * Null until setAttributes runs; while null, every slot gets the inherited modifiers.
     */
    private Multimap<class_1320, class_1322> attributes;

    public CustomArmor(Armor.CustomMaterial material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
        this.customMaterial = material;
    }

    /**
     * The entries are copied into an immutable multimap, so later changes to the argument do not
     * reach this item.
     */
    public void setAttributes(Multimap<class_1320, class_1322> attributes) {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.putAll(attributes);
        this.attributes = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (attributes == null) {
            return super.method_7844(slot);
        }
        // Only the slot equal to field_41933.method_48399() gets the stored map; any other slot
        // defers to super.
        return slot == field_41933.method_48399() ? this.attributes : super.method_7844(slot);
    }
}
