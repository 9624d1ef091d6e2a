package com.mg37.texturemixer.conflict;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/** The kinds of objects, one tab each, in tab order. */
public enum Category {
    BLOCKS("textures/block", ".png"),
    ITEMS("textures/item", ".png"),
    ENTITIES("textures/entity", ".png"),
    SOUNDS("sounds", ".ogg");

    final String folder;
    final String extension;

    Category(String folder, String extension) {
        this.folder = folder;
        this.extension = extension;
    }

    /** The lower-case name, used in object keys. */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The tab title. */
    public Component title() {
        return Component.translatable("texturemixer.category." + id());
    }
}
