// Minecraft stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;

/** Units are 1/16 block; every part sits unrotated at its parent's origin. */
public class ModelPart implements com.mg37.texturemixer.mixin.ModelPartAccessor {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public boolean visible = true, skipDraw;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public List<Cube> texturemixer$cubes() { return cubes; }
    public Map<String, ModelPart> texturemixer$children() { return children; }
    /**
     * Empty body here, while Minecraft's translateAndRotate moves and rotates the pose stack by
     * the part's position and angles.
     */
    public void translateAndRotate(PoseStack poseStack) { }

    /** Four corners per face; bits of each digit: 1 = max x, 2 = max y, 4 = max z. */
    public void render(PoseStack poseStack, com.mojang.blaze3d.vertex.VertexConsumer buffer) {
        for (Cube cube : cubes) for (char corner : "026413750451267301324576".toCharArray())
            buffer.addVertex(poseStack.last(), ((corner & 1) == 0 ? cube.minX : cube.maxX) / 16, ((corner & 2) == 0 ? cube.minY : cube.maxY) / 16,
                    ((corner & 4) == 0 ? cube.minZ : cube.maxZ) / 16);
        children.values().forEach(child -> child.render(poseStack, buffer));
    }

    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.minX = minX; this.minY = minY; this.minZ = minZ;
            this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
        }
    }
}
