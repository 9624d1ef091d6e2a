// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** Prints texts, items and picture-in-picture states as they are drawn, and the tooltip last; one scissor level. */
public class GuiGraphicsExtractor {
    public static final Map<Class<?>, net.minecraft.client.gui.render.pip.PictureInPictureRenderer> RENDERERS = new java.util.HashMap<>();
    private ScreenRectangle scissor;
    private String tooltip = "";

    /**
     * Prints position, color and text instead of drawing it.
     */
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) { System.out.printf("text %d,%d %08x \"%s\"%n", x, y, argb, text); }
    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) { text(font, text.getString(), x, y, argb, shadow); }
    public void item(ItemStack stack, int x, int y) { if (!stack.isEmpty()) System.out.println("item " + x + "," + y + " " + BuiltInRegistries.ITEM.getKey(stack.getItem())); }
    /**
     * Draws nothing, like blitSprite and blit below, whereas Minecraft renders them.
     */
    public void fill(int x1, int y1, int x2, int y2, int argb) { }
    public void blitSprite(Identifier sprite, int x, int y, int width, int height) { }
    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
    /**
     * Replaces the single area, where Minecraft pushes it onto a stack and intersects it with the
     * outer one.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) { scissor = new ScreenRectangle(x1, y1, x2 - x1, y2 - y1); }
    public void disableScissor() { scissor = null; }
    public ScreenRectangle scissor() { return scissor; }
    public void setTooltipForNextFrame(Font font, Component text, int x, int y) { setTooltipForNextFrame(font, List.of(text), x, y); }

    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        tooltip = "tooltip " + x + "," + y + " " + String.join(" | ", lines.stream().map(Object::toString).toList()) + "\n";
    }

    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int argb) {
        for (var line : font.split(text, width)) text(font, line.toString(), x, (y += 9) - 9, argb, false);
    }

    /** Host: also prints what the state's renderer draws. */
    public void submitPictureInPictureRenderState(net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState state) {
        String text = "pip " + state;
        System.out.println(text.substring(0, Math.min(160, text.length())));
        Map<?, Integer> drawn = net.minecraft.client.Minecraft.getInstance().renderBuffers().bufferSource().drawn();
        drawn.clear();
        RENDERERS.get(state.getClass()).prepare(state, 1);
        drawn.forEach((type, count) -> System.out.println("  drew " + type + " " + count));
    }

    /** Host: draws the screen. */
    public static void frame(net.minecraft.client.gui.screens.Screen screen, int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractBackground(graphics, mouseX, mouseY, 0);
        screen.extractRenderState(graphics, mouseX, mouseY, 0);
        System.out.print(graphics.tooltip);
    }
}
