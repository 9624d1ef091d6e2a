// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** Records texts, items, the tooltip and picture-in-picture states; one scissor level. */
public class GuiGraphicsExtractor {
    public static final Map<Class<?>, PictureInPictureRenderer> RENDERERS = new HashMap<>();
    private final List<String> ops = new ArrayList<>();
    private final List<PictureInPictureRenderState> pips = new ArrayList<>();
    private ScreenRectangle scissor;
    private String tooltip;

    public void text(Font f, String s, int x, int y, int argb, boolean shadow) { ops.add(String.format("text %d,%d %08x \"%s\"", x, y, argb, s)); }
    public void text(Font f, Component c, int x, int y, int argb, boolean shadow) { text(f, c.getString(), x, y, argb, shadow); }
    public void item(ItemStack s, int x, int y) { if (!s.isEmpty()) ops.add("item " + x + "," + y + " " + BuiltInRegistries.ITEM.getKey(s.getItem())); }
    public void fill(int x1, int y1, int x2, int y2, int argb) { }
    public void blitSprite(Identifier sprite, int x, int y, int w, int h) { }
    public void blit(Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) { }
    public void enableScissor(int x1, int y1, int x2, int y2) { scissor = new ScreenRectangle(x1, y1, x2 - x1, y2 - y1); }
    public void disableScissor() { scissor = null; }
    public ScreenRectangle scissor() { return scissor; }
    public void setTooltipForNextFrame(Font f, Component c, int x, int y) { setComponentTooltipForNextFrame(f, List.of(c), x, y); }
    public void setComponentTooltipForNextFrame(Font f, List<Component> lines, int x, int y) { tooltip = x + "," + y + " " + String.join(" | ", lines.stream().map(Component::getString).toList()); }
    public void submitPictureInPictureRenderState(PictureInPictureRenderState s) { pips.add(s); }

    public void textWithWordWrap(Font f, Component c, int x, int y, int width, int argb) {
        int i = 0;
        for (Component line : f.split(c, width)) text(f, line, x, y + 9 * i++, argb, false);
    }

    /** Host: prints what the screen draws and what each picture-in-picture renderer draws. */
    public static void frame(Screen screen, int mx, int my) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractBackground(g, mx, my, 0);
        screen.extractRenderState(g, mx, my, 0);
        g.ops.forEach(System.out::println);
        if (g.tooltip != null) System.out.println("tooltip " + g.tooltip);
        Map<?, Integer> drawn = Minecraft.getInstance().renderBuffers().bufferSource().drawn();
        for (PictureInPictureRenderState s : g.pips) {
            String text = "pip " + s;
            System.out.println(text.substring(0, Math.min(160, text.length())));
            drawn.clear();
            try {
                RENDERERS.get(s.getClass()).prepare(s, 1);
            } catch (RuntimeException e) {
                System.out.println("  failed: " + e);
            }
            drawn.forEach((type, n) -> System.out.println("  drew " + type + " " + n));
        }
    }
}
