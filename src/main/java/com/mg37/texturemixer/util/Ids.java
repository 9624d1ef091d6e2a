package com.mg37.texturemixer.util;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/** Builds identifiers. */
public final class Ids {
    private Ids() {
    }

    /** The identifier; throws on invalid characters. */
    public static Identifier of(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    /** The identifier, or null when the namespace or path holds invalid characters. */
    @Nullable
    public static Identifier tryBuild(String namespace, String path) {
        return Identifier.tryBuild(namespace, path);
    }
}
