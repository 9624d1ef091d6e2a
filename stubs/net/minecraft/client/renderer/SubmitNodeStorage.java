// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

public class SubmitNodeStorage {
    public void submitModelPart(net.minecraft.client.model.geom.ModelPart part, com.mojang.blaze3d.vertex.PoseStack poseStack, RenderType renderType) {
        part.render(poseStack, net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(renderType));
    }

    public void clear() { }
}
