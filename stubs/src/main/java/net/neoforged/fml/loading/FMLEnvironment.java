// Stand-in for NeoForge's FMLEnvironment: the side the loader runs the game as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
