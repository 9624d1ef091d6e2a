package com.mg37.texturemixer.compat;

import net.neoforged.fml.ModList;

/** Skyboxify compat; the mod has no API to call. */
public final class SkyboxifyCompat {
    /** Client tick; returns at once unless Skyboxify is loaded. */
    public static void tick() { if (!ModList.get().isLoaded("skyboxify")) return; }
}
