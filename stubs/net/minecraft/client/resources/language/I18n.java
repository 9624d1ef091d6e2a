// Minecraft stand-in.
package net.minecraft.client.resources.language;

import java.util.Map;

public final class I18n {
    public static volatile Map<String, String> language = Map.of();

    public static String get(String key, Object... args) { return String.format(language.getOrDefault(key, key), args); }
}
