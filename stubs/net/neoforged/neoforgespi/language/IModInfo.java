// Stand-in for NeoForge, not its code.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();
}
