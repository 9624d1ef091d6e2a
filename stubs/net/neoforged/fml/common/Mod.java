// NeoForge stand-in.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
    /**
     * There is no default here, while NeoForge's defaults to both client and dedicated server.
     */
    net.neoforged.api.distmarker.Dist[] dist();
}
