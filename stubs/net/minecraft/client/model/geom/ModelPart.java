// Stand-in for Minecraft's ModelPart (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.model.geom;

import com.mg37.texturemixer.mixin.ModelPartAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import org.joml.Quaternionf;

/** Implements ModelPartAccessor as the Mixin transformer would. Units are 1/16 block. */
public final class ModelPart implements ModelPartAccessor {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    public boolean skipDraw;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    @Override public List<Cube> texturemixer$cubes() { return cubes; }
    @Override public Map<String, ModelPart> texturemixer$children() { return children; }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
    }

    /** Draws the cubes (unless skipDraw) and the children, when visible. */
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        if (!visible) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) {
            cubes.forEach(cube -> cube.compile(poseStack.last(), buffer, light, overlay));
        }
        children.values().forEach(child -> child.render(poseStack, buffer, light, overlay));
        poseStack.popPose();
    }

    /** A box whose texture covers each face whole. */
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
        }

        /** Adds the six faces, four vertices each. */
        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay) {
            float[][] bounds = { { minX, maxX }, { minY, maxY }, { minZ, maxZ } };
            for (int face = 0; face < 6; face++) {
                int axis = face / 2;
                float[] normal = new float[3];
                normal[axis] = face % 2 * 2 - 1;
                for (int corner = 0; corner < 4; corner++) {
                    int[] pick = new int[3];
                    pick[axis] = face % 2;
                    pick[(axis + 1) % 3] = corner == 1 || corner == 2 ? 1 : 0;
                    pick[(axis + 2) % 3] = corner / 2;
                    buffer.addVertex(pose, bounds[0][pick[0]] / 16, bounds[1][pick[1]] / 16, bounds[2][pick[2]] / 16).setColor(-1)
                            .setUv(pick[(axis + 1) % 3], pick[(axis + 2) % 3]).setOverlay(overlay).setLight(light)
                            .setNormal(pose, normal[0], normal[1], normal[2]);
                }
            }
        }
    }
}
