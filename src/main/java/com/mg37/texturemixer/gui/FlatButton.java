package com.mg37.texturemixer.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/** A flat button with a text or a painted icon. */
public class FlatButton extends AbstractWidget {
    private final boolean accent;
    private final Consumer<Boolean> action;
    private final @Nullable Painter painter;

    /** Paints an icon. */
    public interface Painter {
        /** Paints into the area in the ARGB colour. */
        void paint(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb);
    }

    /** A text button; {@code accent} marks the main action. */
    public FlatButton(int x, int y, int width, int height, Component message, boolean accent, Runnable action) {
        this(x, y, width, height, message, accent, shift -> action.run(), null);
    }

    private FlatButton(int x, int y, int width, int height, Component message, boolean accent, Consumer<Boolean> action, @Nullable Painter painter) {
        super(x, y, width, height, message);
        this.accent = accent;
        this.action = action;
        this.painter = painter;
    }

    /** An icon button with a tooltip. */
    public static FlatButton icon(int x, int y, int width, int height, Component tooltip, Painter painter, Runnable action) {
        return icon(x, y, width, height, tooltip, painter, shift -> action.run());
    }

    /** An icon button whose action learns whether Shift was held. */
    public static FlatButton icon(int x, int y, int width, int height, Component tooltip, Painter painter, Consumer<Boolean> action) {
        FlatButton button = new FlatButton(x, y, width, height, tooltip, false, action, painter);
        button.setTooltip(Tooltip.create(tooltip));
        return button;
    }

    /** Moves the button. */
    public void moveTo(int x, int y) { setPosition(x, y); }

    /** The left edge. */
    public int left() { return getX(); }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { action.accept(event.hasShiftDown()); }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        boolean hover = active && isHovered();
        int x = getX(), y = getY(), w = getWidth(), h = getHeight();
        int color = !active ? 0xFF6F6F6F : hover ? 0xFFFFFFFF : accent ? 0xFFFFFF55 : 0xFFA8A8A8;
        if (painter != null) {
            painter.paint(g, x, y, w, h, color);
            return;
        }
        g.fill(x, y, x + w, y + h, hover ? 0xFF3A3A3A : 0xFF202020);
        Theme.outline(g, x, y, w, h, hover ? 0xFFFFFFFF : accent && active ? 0xFFA0A040 : 0xFF555555);
        var font = Minecraft.getInstance().font;
        String text = font.plainSubstrByWidth(getMessage().getString(), w - 4);
        g.text(font, text, x + (w - font.width(text)) / 2, y + (h - 8) / 2, color, true);
    }
}
