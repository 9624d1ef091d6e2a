// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;

public class RegisterPictureInPictureRenderersEvent extends net.neoforged.bus.api.Event {
    public <T extends net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState> void register(Class<T> state,
            java.util.function.Function<net.minecraft.client.renderer.MultiBufferSource.BufferSource, PictureInPictureRenderer<T>> factory) {
        GuiGraphicsExtractor.RENDERERS.put(state, factory.apply(net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource()));
    }
}
