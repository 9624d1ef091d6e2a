/*
 * Holds the mod id and logger, and builds identifiers in the mod's namespace by handing the mod id
 * and a path to Ids.of.
 */
package com.mg37.texturemixer;

import com.mg37.texturemixer.util.Ids;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Mod id and logger. */
public final class TextureMixer {
    public static final String MOD_ID = "texturemixer";
    public static final Logger LOGGER = LoggerFactory.getLogger("Texture Mixer");

    private TextureMixer() {
    }

    /** Identifier in the mod's namespace. */
    public static Identifier id(String path) {
        return Ids.of(MOD_ID, path);
    }
}
