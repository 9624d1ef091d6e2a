// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public abstract class Screen {
    public static final Identifier HEADER_SEPARATOR = separator("header"), FOOTER_SEPARATOR = separator("footer"),
            INWORLD_HEADER_SEPARATOR = separator("inworld_header"), INWORLD_FOOTER_SEPARATOR = separator("inworld_footer");
    public int width, height;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }
    private static Identifier separator(String name) { return Identifier.withDefaultNamespace("textures/gui/" + name + "_separator.png"); }
    public Component getTitle() { return title; }
    protected void init() { }
    public void removed() { }
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.setScreen(null); }
    protected <T extends AbstractWidget> T addRenderableWidget(T w) { widgets.add(w); return w; }
    public void extractBackground(GuiGraphicsExtractor g, int x, int y, float delta) { }
    public void extractRenderState(GuiGraphicsExtractor g, int x, int y, float delta) { List.copyOf(widgets).forEach(w -> w.extractRenderState(g, x, y, delta)); }
    public static void extractMenuBackgroundTexture(GuiGraphicsExtractor g, Identifier texture, int x, int y, float u, float v, int w, int h) { g.blit(texture, x, y, u, v, w, h, 32, 32); }
    public boolean mouseDragged(MouseButtonEvent e, double dx, double dy) { return false; }
    public boolean mouseReleased(MouseButtonEvent e) { return false; }
    public boolean mouseScrolled(double x, double y, double dx, double dy) { return false; }
    public boolean charTyped(int c) { return focused != null && focused.charTyped(c); }

    public void init(Minecraft mc, int width, int height) {
        minecraft = mc;
        font = mc.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        focused = null;
        init();
    }

    public void setFocused(AbstractWidget w) {
        if (focused != null) focused.setFocused(false);
        if ((focused = w) != null) w.setFocused(true);
    }

    public boolean keyPressed(KeyEvent e) {
        if (e.key() != 256) return focused != null && focused.keyPressed(e);
        onClose();
        return true;
    }

    /** The first widget that takes the click gets the focus, unless its action moved the focus. */
    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        for (AbstractWidget w : List.copyOf(widgets)) {
            AbstractWidget before = focused;
            if (w.mouseClicked(e, doubleClick)) {
                if (focused == before) setFocused(w);
                return true;
            }
        }
        return false;
    }
}
