// Stand-in for Minecraft's GameRenderer (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.Lighting;

import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;

public class GameRenderer {
    private final Lighting lighting = new Lighting();
    private final FeatureRenderDispatcher featureRenderDispatcher = new FeatureRenderDispatcher();

    public Lighting getLighting() { return lighting; }
    public FeatureRenderDispatcher getFeatureRenderDispatcher() { return featureRenderDispatcher; }
}
