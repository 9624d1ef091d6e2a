// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;

import com.mg37.texturemixer.mixin.ModelPartAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import org.joml.Quaternionf;

/** Units are 1/16 block. */
public class ModelPart implements ModelPartAccessor {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true, skipDraw;

    public ModelPart(List<Cube> c, Map<String, ModelPart> m) { cubes = c; children = m; }
    public List<Cube> texturemixer$cubes() { return cubes; }
    public Map<String, ModelPart> texturemixer$children() { return children; }

    public void translateAndRotate(PoseStack p) {
        p.translate(x / 16, y / 16, z / 16);
        p.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    public void render(PoseStack p, VertexConsumer b, int light, int overlay) {
        if (!visible) return;
        p.pushPose();
        translateAndRotate(p);
        // Four corners per face; bits of each digit: 1 = max x, 2 = max y, 4 = max z.
        if (!skipDraw) for (Cube c : cubes) for (char k : "026413750451267301324576".toCharArray())
            b.addVertex(p.last(), ((k & 1) == 0 ? c.minX : c.maxX) / 16, ((k & 2) == 0 ? c.minY : c.maxY) / 16, ((k & 4) == 0 ? c.minZ : c.maxZ) / 16)
                    .setLight(light).setOverlay(overlay);
        children.values().forEach(c -> c.render(p, b, light, overlay));
        p.popPose();
    }

    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float x0, float y0, float z0, float x1, float y1, float z1) {
            minX = x0; minY = y0; minZ = z0; maxX = x1; maxY = y1; maxZ = z1;
        }
    }
}
