// Stand-in for Minecraft's FeatureRenderDispatcher (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.feature;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeStorage;

public class FeatureRenderDispatcher {
    private final SubmitNodeStorage storage = new SubmitNodeStorage();

    public SubmitNodeStorage getSubmitNodeStorage() { return storage; }

    /** Draws the submitted parts into the game's buffer source (pending until its endBatch) and clears them. */
    public void renderAllFeatures() {
        storage.drawTo(Minecraft.getInstance().renderBuffers().bufferSource());
        storage.clear();
    }
}
