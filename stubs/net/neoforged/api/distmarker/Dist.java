// Stand-in for NeoForge, not its code.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
