// Stand-in for AzureLib's AzArmorRendererRegistry: which renderer draws which armor item.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class AzArmorRendererRegistry {
    private static final Map<Item, Supplier<AzArmorRenderer>> RENDERERS = new HashMap<>();

    public static void register(Supplier<AzArmorRenderer> renderer, Item... items) {
        for (Item item : items) {
            RENDERERS.put(item, renderer);
        }
    }

    public static AzArmorRenderer getOrNull(Item item) {
        var renderer = RENDERERS.get(item);
        return renderer == null ? null : renderer.get();
    }
}
