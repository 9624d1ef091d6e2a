// Stand-in for NeoForge's Dist (only the members Texture Mixer calls); not the game's code.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
