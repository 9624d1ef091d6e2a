package com.mg37.texturemixer.gui;

import java.util.Locale;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/** Text forms for searching and naming. */
public final class Labels {
    private Labels() { }

    /** Search form: lowercase, _ / : as spaces, trimmed. */
    public static String searchKey(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[_/:]", " ").trim();
    }

    /** Text, or null if blank or an untranslated key. */
    public static @Nullable String name(Component component) {
        String text = component.getString().trim();
        return text.isEmpty() || text.matches("[\\w-]+(\\.[\\w-]+)+") ? null : text;
    }
}
