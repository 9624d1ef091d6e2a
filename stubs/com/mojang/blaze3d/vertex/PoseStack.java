// Mojang stand-in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.Matrix4f;

public class PoseStack {
    private final ArrayDeque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f())); }
    public void pushPose() { poses.add(new Pose(new Matrix4f(last().pose))); }
    public void popPose() { poses.removeLast(); }
    public Pose last() { return poses.getLast(); }
    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(org.joml.Quaternionfc rotation) { last().pose.rotate(rotation); }

    /**
     * Lacks the normal matrix that Minecraft's Pose keeps and updates.
     */
    public record Pose(Matrix4f pose) { }
}
