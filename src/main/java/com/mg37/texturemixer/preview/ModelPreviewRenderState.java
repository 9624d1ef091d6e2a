package com.mg37.texturemixer.preview;

import java.util.List;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/** Model preview: quads, view angles (degrees). */
public record ModelPreviewRenderState(List<RenderQuad> quads, float pitch, float yaw, float roll, int x0, int y0, int x1, int y1,
        float scale, @Nullable ScreenRectangle scissorArea) implements PictureInPictureRenderState {
    /** Box clipped to the scissor. */
    public @Nullable ScreenRectangle bounds() { return PictureInPictureRenderState.getBounds(x0, y0, x1, y1, scissorArea); }

    /** Bounds: box clipped to the scissor. */
    public interface Clipped extends PictureInPictureRenderState {
        @Nullable ScreenRectangle scissorArea();

        default @Nullable ScreenRectangle bounds() { return PictureInPictureRenderState.getBounds(x0(), y0(), x1(), y1(), scissorArea()); }
    }

    /** Textured quad: 4 xyz positions, 4 uvs. */
    public record RenderQuad(Identifier texture, boolean translucent, boolean cull, float[] positions, float[] uvs, int color, Vector3f normal) {
        /** Face names, in {@link #face} order. */
        public static final List<String> FACES = List.of("down", "up", "north", "south", "west", "east");
        // Per face, vertex and axis: 1 = to, 0 = from.
        private static final String[] CORNERS = {"001000100101", "010011111110", "110100000010", "011001101111", "010000001011", "111101100110"};

        /** White opaque box face; in 16ths, uv: u0 v0 u1 v1. */
        public static RenderQuad face(int face, Identifier texture, boolean cull, float[] from, float[] to, float[] uv) {
            float[] positions = new float[12], uvs = new float[8];
            for (int i = 0; i < 12; i++) positions[i] = (CORNERS[face].charAt(i) == '1' ? to : from)[i % 3] / 16 - 0.5F;
            for (int i = 0; i < 8; i++) uvs[i] = uv["01032321".charAt(i) - '0'] / 16;
            // Faces come in -/+ pairs along y, z, x.
            return new RenderQuad(texture, false, cull, positions, uvs, -1, new Vector3f().setComponent((face / 2 + 1) % 3, face % 2 * 2 - 1));
        }
    }
}
