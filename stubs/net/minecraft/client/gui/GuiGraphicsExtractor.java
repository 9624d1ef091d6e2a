// Stand-in for Minecraft's GuiGraphicsExtractor (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Records what is drawn on a 480x270 GUI instead of drawing it. The public fields are the host's. */
public class GuiGraphicsExtractor {
    /** Each call in order, e.g. {@code text 10,20 ffffffff "Hi"}, {@code item 5,5 minecraft:stone}, {@code fill ...}. */
    public final List<String> ops = new ArrayList<>();
    public final List<PictureInPictureRenderState> pictureInPicture = new ArrayList<>();
    /** The frame's tooltip (the last one set wins). */
    public @Nullable String tooltip;
    private final Deque<ScreenRectangle> scissors = new ArrayDeque<>();

    public int guiWidth() { return 480; }
    public int guiHeight() { return 270; }
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) { ops.add(String.format("text %d,%d %08x \"%s\"", x, y, argb, text)); }
    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) { text(font, text.getString(), x, y, argb, shadow); }
    public void fill(int x1, int y1, int x2, int y2, int argb) { ops.add(String.format("fill %d,%d %d,%d %08x", x1, y1, x2, y2, argb)); }
    public void blitSprite(Identifier sprite, int x, int y, int w, int h) { ops.add("sprite " + x + "," + y + " " + w + "x" + h + " " + sprite); }
    public void blit(Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { ops.add("blit " + x + "," + y + " " + w + "x" + h + " " + texture); }
    public void disableScissor() { scissors.pop(); }
    public @Nullable ScreenRectangle scissor() { return scissors.peek(); }
    public void setTooltipForNextFrame(Font font, Component text, int x, int y) { setComponentTooltipForNextFrame(font, List.of(text), x, y); }
    public void submitPictureInPictureRenderState(PictureInPictureRenderState state) { pictureInPicture.add(state); }

    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int argb) {
        for (Component line : font.split(text, width)) {
            text(font, line, x, y, argb, false);
            y += font.lineHeight;
        }
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            ops.add("item " + x + "," + y + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        ScreenRectangle area = new ScreenRectangle(x1, y1, x2 - x1, y2 - y1);
        ScreenRectangle inner = scissors.isEmpty() ? area : scissors.peek().intersection(area);
        scissors.push(inner == null ? new ScreenRectangle(x1, y1, 0, 0) : inner);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        tooltip = x + "," + y + " " + lines.stream().map(Component::getString).collect(Collectors.joining(" | "));
    }
}
