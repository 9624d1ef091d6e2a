// Stand-in for NeoForge, not its code.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
    net.neoforged.api.distmarker.Dist[] dist();
}
