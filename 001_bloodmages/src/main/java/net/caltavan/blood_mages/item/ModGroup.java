/*
 * Defines the mod's creative tab through a deferred register bound to the mod event bus. The tab's
 * key is shared with the spell book and staff registration so those items are placed in this tab.
 * The title uses the translation key itemGroup.blood_mages.blood_mages, and the icon is the wooden
 * blood staff. The display callback adds nothing itself.
 */
package net.caltavan.blood_mages.item;

import net.caltavan.blood_mages.BloodMagesMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModGroup {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(BloodMagesMod.MOD_ID, BloodMagesMod.MOD_ID);
    /**
     * The key other classes pass when registering items, so it must match the id registered below.
     */
    public static final ResourceKey<CreativeModeTab> KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ID);
    public static final DeferredRegister<CreativeModeTab> TABS = 
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, BloodMagesMod.MOD_ID);
    
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLOOD_MAGES = TABS.register(BloodMagesMod.MOD_ID, () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + BloodMagesMod.MOD_ID + "." + BloodMagesMod.MOD_ID))
            .icon(() -> new ItemStack(ModStaffs.WOODEN_BLOOD_STAFF.item()))
            .displayItems((itemDisplayParameters, output) -> {
            })
            .build());

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
