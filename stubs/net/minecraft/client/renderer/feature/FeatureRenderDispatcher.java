// Minecraft stand-in.
package net.minecraft.client.renderer.feature;

import net.minecraft.client.renderer.entity.EntityRenderer.SubmitNodeStorage;

/** Parts are drawn as they are submitted. */
public class FeatureRenderDispatcher {
    private final SubmitNodeStorage storage = new SubmitNodeStorage();

    public SubmitNodeStorage getSubmitNodeStorage() { return storage; }
    public void renderAllFeatures() { }
}
