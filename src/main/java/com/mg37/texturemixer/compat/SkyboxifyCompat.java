package com.mg37.texturemixer.compat;

import net.neoforged.fml.ModList;

/** Skyboxify compat; it has no API to call. */
public final class SkyboxifyCompat {
    /** No-op unless Skyboxify is loaded. */
    public static void tick() { if (!ModList.get().isLoaded("skyboxify")) return; }
}
