// Minecraft stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Typing appends at the end; Backspace deletes the last character. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() { return value; }
    public void setHint(Component hint) { this.hint = hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setValue(String text) { responder.accept(value = text.substring(0, Math.min(text.length(), maxLength))); }
    public void playDownSound(net.minecraft.client.Minecraft.SoundManager sounds) { }

    public boolean charTyped(int codePoint) {
        // Takes any code point, where Minecraft's box drops disallowed characters and respects its
        // editable flag.
        if (isFocused() && visible) setValue(value + Character.toString(codePoint));
        return isFocused() && visible;
    }

    public boolean keyPressed(net.minecraft.client.input.KeyEvent event) {
        // Only Backspace acts; Minecraft's box also handles cursor keys, Delete, selection and the
        // clipboard.
        boolean backspace = isFocused() && visible && event.key() == 259;
        if (backspace) setValue(value.replaceFirst(".$", ""));
        return backspace;
    }

    protected void extractWidgetRenderState(net.minecraft.client.gui.GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        boolean showHint = value.isEmpty() && !isFocused() && hint != null;
        String shown = showHint ? hint.getString() : value + (isFocused() ? "_" : "");
        graphics.text(font, font.plainSubstrByWidth(shown, width - 8), getX() + 4, getY() + (height - 8) / 2, showHint ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
