// Stand-in for Minecraft's I18n (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.resources.language;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

public final class I18n {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private static volatile Map<String, String> language = Map.of();

    private I18n() {
    }

    /** Installs the loaded language (the game passes a Language). */
    public static void setLanguage(Map<String, String> translations) {
        language = Map.copyOf(translations);
    }

    /** The translation with %s, %d and %1$s replaced by the arguments; the key when there is none. */
    public static String get(String key, Object... args) {
        String template = language.get(key);
        if (template == null) {
            return key;
        }
        Matcher m = ARG.matcher(template);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement = "%";
            if (!m.group(2).equals("%")) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        return m.appendTail(out).toString();
    }

    public static boolean exists(String key) {
        return language.containsKey(key);
    }
}
