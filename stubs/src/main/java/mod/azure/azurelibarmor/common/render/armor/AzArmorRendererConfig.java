// Stand-in for AzureLib's AzArmorRendererConfig (and its builder): where an armor stack's model and texture are.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record AzArmorRendererConfig(BiFunction<Entity, ItemStack, ResourceLocation> modelLocation,
                                   BiFunction<Entity, ItemStack, ResourceLocation> textureLocation) {
    public static AzArmorRendererConfig builder(BiFunction<Entity, ItemStack, ResourceLocation> modelLocation,
                                                BiFunction<Entity, ItemStack, ResourceLocation> textureLocation) {
        return new AzArmorRendererConfig(modelLocation, textureLocation);
    }

    /**
     * Here builder() already returns the finished config, so build() only returns it; AzureLib's
     * builder is a separate object.
     */
    public AzArmorRendererConfig build() {
        return this;
    }
}
