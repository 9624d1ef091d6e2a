package com.mg37.texturemixer.preview;

import java.util.List;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/** A block/item model preview: its quads and view angles in degrees. */
public record ModelPreviewRenderState(List<RenderQuad> quads, float pitch, float yaw, float roll,
                                      int x0, int y0, int x1, int y1, float scale,
                                      @Nullable ScreenRectangle scissorArea) implements PictureInPictureRenderState {
    /** The box clipped to the scissor area. */
    @Override
    @Nullable
    public ScreenRectangle bounds() {
        return PictureInPictureRenderState.getBounds(x0, y0, x1, y1, scissorArea);
    }

    /** One textured quad: four positions (x, y, z) and four uvs (u, v) in vertex order. */
    public record RenderQuad(Identifier texture, boolean translucent, boolean cull, float[] positions, float[] uvs,
                             int color, Vector3f normal) {
        /** Face names in the order {@link #face} takes them (model JSON names). */
        public static final List<String> FACES = List.of("down", "up", "north", "south", "west", "east");
        // Per face: for each of the four vertices, whether x, y, z come from "to" (1) or "from" (0).
        private static final String[] CORNERS = {"001000100101", "010011111110", "110100000010",
            "011001101111", "010000001011", "111101100110"};
        private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

        /** The quad of one face of the box from..to, uv = (u0, v0, u1, v1) in 0..1, white. */
        public static RenderQuad face(final int face, final Identifier texture, final boolean translucent,
                                      final boolean cull, final float[] from, final float[] to, final float[] uv) {
            final float[] positions = new float[12];
            for (int index = 0; index < 12; index++) {
                positions[index] = CORNERS[face].charAt(index) == '1' ? to[index % 3] : from[index % 3];
            }
            final float[] uvs = {uv[0], uv[1], uv[0], uv[3], uv[2], uv[3], uv[2], uv[1]};
            final int[] normal = NORMALS[face];
            return new RenderQuad(texture, translucent, cull, positions, uvs, 0xFFFFFFFF,
                    new Vector3f(normal[0], normal[1], normal[2]));
        }
    }
}
