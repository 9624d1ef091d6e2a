// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

/** Keeps no style: nothing draws it. */
public record Component(java.util.function.Supplier<String> text) implements FormattedCharSequence {
    public static Component literal(String text) { return new Component(() -> text); }
    public static Component translatable(String key, Object... args) { return new Component(() -> net.minecraft.client.resources.language.I18n.get(key, args)); }
    public static Component empty() { return literal(""); }
    /**
     * The style is dropped here; Minecraft applies it to the component.
     */
    public Component withStyle(Style style) { return this; }
    public Component withStyle(net.minecraft.ChatFormatting format) { return this; }
    public String getString() { return text.get(); }
    public Component copy() { return this; }
    public FormattedCharSequence getVisualOrderText() { return this; }
    public String toString() { return getString(); }
}
