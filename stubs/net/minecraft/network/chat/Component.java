// Stand-in for Minecraft's Component (only the members Texture Mixer calls); not the game's code.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** The text, translated with the loaded language. */
    String getString();

    MutableComponent copy();

    Style getStyle();
}
