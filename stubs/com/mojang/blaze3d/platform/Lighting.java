// Stand-in for Mojang's Lighting (only the members Texture Mixer calls); not the game's code.
package com.mojang.blaze3d.platform;

/** Nothing is lit in the stand-in. */
public class Lighting {
    public enum Entry { LEVEL, ITEMS_FLAT, ITEMS_3D, ENTITY_IN_UI }

    public void setupFor(Entry entry) { }
}
