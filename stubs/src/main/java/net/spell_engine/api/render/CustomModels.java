// Stand-in for Spell Engine's CustomModels: keeps the model ids that the client asks it to load.
package net.spell_engine.api.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CustomModels {
    public static final List<ResourceLocation> modelIds = new ArrayList<>();

    public static void registerModelIds(List<ResourceLocation> ids) {
        modelIds.addAll(ids);
    }
}
