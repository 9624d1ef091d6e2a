// Stand-in for Minecraft's EditBox (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/** Typing appends at the end; Backspace deletes the last character. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private @Nullable Component hint;
    private @Nullable Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() { return value; }
    public void setHint(Component hint) { this.hint = hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    @Override public void playDownSound(SoundManager sounds) { }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) {
            responder.accept(value);
        }
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        if (visible && isFocused() && value.length() < maxLength) {
            setValue(value + event.codepointAsString());
        }
        return visible && isFocused();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        boolean backspace = visible && isFocused() && event.key() == 259;
        if (backspace && !value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
        }
        return backspace;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(getX(), getY(), getX() + width, getY() + height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        boolean showHint = value.isEmpty() && !isFocused() && hint != null;
        String shown = font.plainSubstrByWidth(showHint ? hint.getString() : value + (isFocused() ? "_" : ""), width - 8);
        graphics.text(font, shown, getX() + 4, getY() + (height - 8) / 2, showHint ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
