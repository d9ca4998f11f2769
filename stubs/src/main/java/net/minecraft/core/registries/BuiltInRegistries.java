// Stand-in for Minecraft's BuiltInRegistries: the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Start empty, holding only stub and mod entries; Minecraft's hold all vanilla entries too.
 */
public class BuiltInRegistries {
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(() -> null);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(() -> null);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>(() -> null);
    public static final Registry<Item> ITEM = new Registry<>(() -> Items.AIR);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(() -> null);
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(() -> null);
}
