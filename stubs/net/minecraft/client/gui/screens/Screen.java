// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public abstract class Screen {
    public static final Identifier HEADER_SEPARATOR = separator("header"), FOOTER_SEPARATOR = separator("footer"),
            INWORLD_HEADER_SEPARATOR = separator("inworld_header"), INWORLD_FOOTER_SEPARATOR = separator("inworld_footer");
    public int width, height;
    protected final Component title;
    protected Minecraft minecraft;
    protected net.minecraft.client.gui.Font font;
    private final List<AbstractWidget> widgets = new java.util.ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }
    private static Identifier separator(String name) { return Identifier.withDefaultNamespace("textures/gui/" + name + "_separator.png"); }
    public Component getTitle() { return title; }
    protected void init() { }
    public void removed() { }
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.setScreen(null); }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    /**
     * Draws nothing here, where Minecraft's draws the screen background.
     */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { widgets.forEach(widget -> widget.extractRenderState(graphics, mouseX, mouseY, delta)); }
    /**
     * Empty here, whereas Minecraft's draws the given texture.
     */
    public static void extractMenuBackgroundTexture(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, float u, float v, int width, int height) { }
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return false; }
    public boolean mouseReleased(MouseButtonEvent event) { return false; }
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
    public boolean charTyped(int codePoint) { return focused != null && focused.charTyped(codePoint); }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        focused = null;
        init();
    }

    public void setFocused(AbstractWidget widget) {
        if (focused != null) focused.setFocused(false);
        if ((focused = widget) != null) widget.setFocused(true);
    }

    public boolean keyPressed(net.minecraft.client.input.KeyEvent event) {
        // Escape closes the screen here with no shouldCloseOnEsc check, and Tab moves no focus as
        // it does in Minecraft; other keys go only to the focused widget.
        if (event.key() != 256) return focused != null && focused.keyPressed(event);
        onClose();
        return true;
    }

    /** The first widget that takes the click gets the focus, unless its action moved the focus. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Iterates over a copy, so a click action that changes the widget list cannot break the
        // loop. Minecraft's screen focuses the clicked widget even if its action moved the focus,
        // and also starts dragging.
        for (AbstractWidget widget : List.copyOf(widgets)) {
            AbstractWidget before = focused;
            if (widget.mouseClicked(event, doubleClick)) {
                if (focused == before) setFocused(widget);
                return true;
            }
        }
        return false;
    }
}
