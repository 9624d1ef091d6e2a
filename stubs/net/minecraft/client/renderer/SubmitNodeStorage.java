// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

public class SubmitNodeStorage {
    public void submitModelPart(ModelPart part, PoseStack p, RenderType t, int light, int overlay) {
        part.render(p, Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(t), light, overlay);
    }

    public void clear() { }
}
