// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;

/** Keeps no style: nothing draws it. */
public record MutableComponent(Supplier<String> text) implements Component {
    public MutableComponent withStyle(Style s) { return this; }
    public MutableComponent withStyle(ChatFormatting f) { return this; }
    public String getString() { return text.get(); }
    public MutableComponent copy() { return this; }
    public String toString() { return getString(); }
}
