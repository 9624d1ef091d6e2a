// Minecraft stand-in.
package net.minecraft.client.resources.language;

import java.util.Map;

public final class I18n {
    public static volatile Map<String, String> language = Map.of();

    public static String get(String key, Object... args) {
        String text = language.getOrDefault(key, key);
        try {
            return String.format(text, args);
        } catch (java.util.IllegalFormatException e) {
            return text;
        }
    }
}
