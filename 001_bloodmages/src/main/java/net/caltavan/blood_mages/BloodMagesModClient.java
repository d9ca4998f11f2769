/*
 * Client-only setup that registers the blood orb projectile model and one armor renderer for both
 * blood mage armor tiers. It runs from the client setup event queued in the mod constructor, and
 * defers its work to enqueueWork. All eight armor pieces share a single geometry model, while the
 * texture is chosen per item stack by armorTexture. This depends on Armors having created both
 * armor sets before client setup runs.
 */
package net.caltavan.blood_mages;

import java.util.List;
import java.util.function.Supplier;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRenderer;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererConfig;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;

import net.caltavan.blood_mages.item.armor.Armors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.spell_engine.api.item.armor.Armor;
import net.spell_engine.api.render.CustomModels;

public class BloodMagesModClient {
    /**
     * The same geometry model serves every piece of both tiers; only the texture differs.
     */
    private static final ResourceLocation ARMOR_MODEL = ResourceLocation.fromNamespaceAndPath(BloodMagesMod.NAMESPACE, "geo/blood_mage_armor.geo.json");

    /**
     * Builds the texture path from the first layer id of a custom armor item, e.g. a layer path of
     * "x" gives textures/armor/x.png in the mod namespace. Any other item falls back to the tier
     * one texture.
     */
    private static ResourceLocation armorTexture(ItemStack stack) {
        if (stack.getItem() instanceof Armor.CustomItem customItem) {
            return ResourceLocation.fromNamespaceAndPath(BloodMagesMod.NAMESPACE, "textures/armor/" + customItem.getFirstLayerId().getPath() + ".png");
        }
        return ResourceLocation.fromNamespaceAndPath(BloodMagesMod.NAMESPACE, "textures/armor/blood_mage_armor_t1.png");
    }

    public static void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs the registrations on the main thread instead of the parallel setup
        // worker.
        event.enqueueWork(() -> {
            CustomModels.registerModelIds(List.of(
                    ResourceLocation.fromNamespaceAndPath(BloodMagesMod.NAMESPACE, "projectile/blood_orb")
            ));

            // A supplier, so each use can create its own renderer; the model lambda ignores its
            // inputs and the texture lambda looks only at the stack.
            Supplier<AzArmorRenderer> rendererSupplier = () -> new AzArmorRenderer(AzArmorRendererConfig.builder(
                    (entity, stack) -> ARMOR_MODEL, (entity, stack) -> armorTexture(stack)
            ).build());
            // Lists the head, chest, legs and feet of tier one, then tier two, all bound to the
            // one renderer supplier.
            AzArmorRendererRegistry.register(
                    rendererSupplier,
                    Armors.bloodMageArmorSet_t1.head, Armors.bloodMageArmorSet_t1.chest,
                    Armors.bloodMageArmorSet_t1.legs, Armors.bloodMageArmorSet_t1.feet,
                    Armors.bloodMageArmorSet_t2.head, Armors.bloodMageArmorSet_t2.chest,
                    Armors.bloodMageArmorSet_t2.legs, Armors.bloodMageArmorSet_t2.feet);
        });
    }
}
