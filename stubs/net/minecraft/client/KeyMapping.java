// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final java.util.List<KeyMapping> ALL = new java.util.ArrayList<>();
    private final int key;
    private int clicks;

    /**
     * Name, type and category are ignored; only the key code is kept.
     */
    public KeyMapping(String name, com.mojang.blaze3d.platform.InputConstants.Type type, int key, Category category) {
        this.key = key;
        ALL.add(this);
    }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public static void click(int key) { ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++); }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
