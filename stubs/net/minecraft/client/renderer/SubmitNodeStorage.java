// Stand-in for Minecraft's SubmitNodeStorage (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.model.geom.ModelPart;

/** Records submitted model parts until FeatureRenderDispatcher.renderAllFeatures draws them. */
public class SubmitNodeStorage {
    private final List<Consumer<MultiBufferSource>> nodes = new ArrayList<>();

    /** Records the part at a copy of the current pose. */
    public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType type, int light, int overlay) {
        PoseStack.Pose pose = poseStack.last().copy();
        nodes.add(buffers -> {
            PoseStack stack = new PoseStack();
            stack.last().pose().set(pose.pose());
            stack.last().normal().set(pose.normal());
            part.render(stack, buffers.getBuffer(type), light, overlay);
        });
    }

    /** Stand-in: draws the recorded parts into the buffers. */
    public void drawTo(MultiBufferSource buffers) { nodes.forEach(node -> node.accept(buffers)); }
    public void clear() { nodes.clear(); }
}
