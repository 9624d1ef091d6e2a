package com.mg37.texturemixer.compat;

import net.neoforged.fml.ModList;

/** Compat with the Skyboxify sky mod; it has no API to call here, so only the load check remains. */
public final class SkyboxifyCompat {
    private SkyboxifyCompat() {
    }

    /** Called each client tick; does nothing unless Skyboxify is loaded. */
    public static void tick() {
        if (!ModList.get().isLoaded("skyboxify")) {
            return;
        }
        // No Skyboxify API is known, so there is nothing more to do.
    }
}
