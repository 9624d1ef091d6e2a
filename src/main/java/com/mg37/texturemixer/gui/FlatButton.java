/*
 * A flat GUI widget that draws either a filled, outlined, centred text label or, when a painter is
 * set, only a painted icon, and runs a callback on click. Text buttons come from the public
 * constructor, which wraps a Runnable so the Shift state is dropped. Icon buttons come from the
 * icon factories, which also attach a tooltip built from the same component. Both paths end in the
 * private constructor, which stores the accent flag, action and painter that rendering and
 * clicking read later.
 */
package com.mg37.texturemixer.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/** Flat button with text or a painted icon. */
public class FlatButton extends AbstractWidget {
    /**
     * Only affects text mode, where it gives a yellow label and an olive outline while active and
     * not hovered; the icon factories always pass false.
     */
    private final boolean accent;
    /**
     * Receives true when Shift was held during the click.
     */
    private final Consumer<Boolean> action;
    /**
     * Null means text mode; when set, rendering hands the whole box to it and skips background,
     * outline and label.
     */
    private final @Nullable Painter painter;

    /** Paints an icon. */
    public interface Painter {
        /** Paints in the ARGB colour. */
        void paint(GuiGraphicsExtractor graphics, int x, int y, int width, int height, int argb);
    }

    /** Text button; accent marks the main action. */
    public FlatButton(int x, int y, int width, int height, Component message, boolean accent, Runnable action) {
        this(x, y, width, height, message, accent, shift -> action.run(), null);
    }

    private FlatButton(int x, int y, int width, int height, Component message, boolean accent, Consumer<Boolean> action, @Nullable Painter painter) {
        super(x, y, width, height, message);
        this.accent = accent;
        this.action = action;
        this.painter = painter;
    }

    /** Icon button with a tooltip. */
    public static FlatButton icon(int x, int y, int width, int height, Component tooltip, Painter painter, Runnable action) {
        return icon(x, y, width, height, tooltip, painter, shift -> action.run());
    }

    /** Icon button; action gets Shift state. */
    public static FlatButton icon(int x, int y, int width, int height, Component tooltip, Painter painter, Consumer<Boolean> action) {
        // The tooltip component also becomes the widget message, which icon rendering never draws.
        FlatButton button = new FlatButton(x, y, width, height, tooltip, false, action, painter);
        button.setTooltip(Tooltip.create(tooltip));
        return button;
    }

    /** Moves it. */
    public void moveTo(int x, int y) { setPosition(x, y); }

    /** Left edge. */
    public int left() { return getX(); }

    /**
     * Passes the event's Shift state, so Runnable-based buttons simply ignore it.
     */
    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { action.accept(event.hasShiftDown()); }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Hover counts only while active, so a disabled button never gets hover colours.
        boolean hover = active && isHovered();
        int x = getX(), y = getY();
        // Checks run in order: inactive grey, then hover white, then accent yellow, else light
        // grey; an active accent button that is not hovered gets 0xFFFFFF55.
        int color = !active ? 0xFF6F6F6F : hover ? 0xFFFFFFFF : accent ? 0xFFFFFF55 : 0xFFA8A8A8;
        if (painter != null) {
            painter.paint(graphics, x, y, width, height, color);
            return;
        }
        graphics.fill(x, y, x + width, y + height, hover ? 0xFF3A3A3A : 0xFF202020);
        Theme.outline(graphics, x, y, width, height, hover ? 0xFFFFFFFF : accent && active ? 0xFFA0A040 : 0xFF555555);
        var font = Minecraft.getInstance().font;
        // Trims the label to width - 4, leaving about 2 px on each side.
        String text = font.plainSubstrByWidth(getMessage().getString(), width - 4);
        // Centres on both axes, taking 8 px as the glyph height; a 20 px tall button puts the text
        // at y + 6.
        graphics.text(font, text, x + (width - font.width(text)) / 2, y + (height - 8) / 2, color, true);
    }
}
