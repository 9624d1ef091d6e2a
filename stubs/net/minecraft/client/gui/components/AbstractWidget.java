// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class AbstractWidget {
    public boolean visible = true, active = true;
    protected int width, height;
    protected boolean isHovered;
    private int x, y;
    private Component message;
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public void setPosition(int x, int y) { this.x = x; this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public boolean isHovered() { return isHovered; }
    public boolean isMouseOver(double mx, double my) { return visible && mx >= x && my >= y && mx < x + width && my < y + height; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public boolean isFocused() { return focused; }
    public boolean keyPressed(KeyEvent e) { return false; }
    public boolean charTyped(int c) { return false; }
    protected abstract void extractWidgetRenderState(GuiGraphicsExtractor g, int mx, int my, float delta);
    public void onClick(MouseButtonEvent e, boolean doubleClick) { }
    public void playDownSound(SoundManager sounds) { sounds.play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1)); }

    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float delta) {
        if (!visible) return;
        isHovered = isMouseOver(mx, my);
        extractWidgetRenderState(g, mx, my, delta);
        if (isHovered && tooltip != null) g.setTooltipForNextFrame(Minecraft.getInstance().font, tooltip.message(), mx, my);
    }

    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        if (!active || e.button() != 0 || !isMouseOver(e.x(), e.y())) return false;
        playDownSound(Minecraft.getInstance().getSoundManager());
        onClick(e, doubleClick);
        return true;
    }
}
