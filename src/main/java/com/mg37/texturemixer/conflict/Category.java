package com.mg37.texturemixer.conflict;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/** Object kinds, one tab each, in tab order. */
public enum Category {
    BLOCKS("textures/block"), ITEMS("textures/item"), ENTITIES("textures/entity"), SOUNDS("sounds");

    final String folder;

    Category(String folder) { this.folder = folder; }

    String extension() { return this == SOUNDS ? ".ogg" : ".png"; }

    /** Lower-case name, used in keys. */
    public String id() { return name().toLowerCase(Locale.ROOT); }

    /** Tab title. */
    public Component title() { return Component.translatable("texturemixer.category." + id()); }
}
