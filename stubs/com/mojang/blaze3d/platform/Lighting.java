// Mojang stand-in.
package com.mojang.blaze3d.platform;

public class Lighting {
    public enum Entry { ENTITY_IN_UI }

    /**
     * Does nothing here; Minecraft's sets up the chosen light directions.
     */
    public void setupFor(Entry entry) { }
}
