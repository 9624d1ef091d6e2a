package com.mg37.texturemixer.conflict;

import java.util.Locale;

import net.minecraft.network.chat.Component;

/** The object kinds, one tab each, in tab order. */
public enum Category {
    BLOCKS("textures/block"), ITEMS("textures/item"), ENTITIES("textures/entity"), SOUNDS("sounds");

    final String folder;

    Category(String folder) { this.folder = folder; }

    String ext() { return this == SOUNDS ? ".ogg" : ".png"; }

    /** The lower-case name, used in keys. */
    public String id() { return name().toLowerCase(Locale.ROOT); }

    /** The tab title. */
    public Component title() { return Component.translatable("texturemixer.category." + id()); }
}
