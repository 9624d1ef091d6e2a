/*
 * Thin wrappers over Identifier's two factories: of throws when the namespace or path has invalid
 * characters, while tryBuild gives null.
 */
package com.mg37.texturemixer.util;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/** Builds identifiers. */
public final class Ids {
    /**
     * Private so the class is never instantiated.
     */
    private Ids() {
    }

    /** Throws on invalid characters. */
    public static Identifier of(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    /** Null on invalid characters. */
    @Nullable
    public static Identifier tryBuild(String namespace, String path) {
        return Identifier.tryBuild(namespace, path);
    }
}
