// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.Lighting;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;

public class GameRenderer {
    private final FeatureRenderDispatcher features = new FeatureRenderDispatcher();

    public Lighting getLighting() { return new Lighting(); }
    public FeatureRenderDispatcher getFeatureRenderDispatcher() { return features; }
}
