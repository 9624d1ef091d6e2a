// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

import net.minecraft.client.resources.language.I18n;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(() -> I18n.get(key, args)); }
    static MutableComponent empty() { return literal(""); }
    String getString();
    MutableComponent copy();
}
