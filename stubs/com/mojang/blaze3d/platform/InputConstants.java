// Stand-in for Mojang's InputConstants (only the members Texture Mixer calls); not the game's code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
