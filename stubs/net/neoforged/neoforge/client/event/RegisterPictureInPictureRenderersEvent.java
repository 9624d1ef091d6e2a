// Stand-in for NeoForge's RegisterPictureInPictureRenderersEvent (only the members Texture Mixer calls); not the game's code.
package net.neoforged.neoforge.client.event;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.neoforged.bus.api.Event;

public class RegisterPictureInPictureRenderersEvent extends Event {
    private final BiConsumer<Class<?>, Function<BufferSource, ? extends PictureInPictureRenderer<?>>> sink;

    public RegisterPictureInPictureRenderersEvent(BiConsumer<Class<?>, Function<BufferSource, ? extends PictureInPictureRenderer<?>>> sink) { this.sink = sink; }

    public <T extends PictureInPictureRenderState> void register(Class<T> state, Function<BufferSource, PictureInPictureRenderer<T>> factory) {
        sink.accept(state, factory);
    }
}
