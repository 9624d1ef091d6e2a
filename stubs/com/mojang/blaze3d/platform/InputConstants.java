// Mojang stand-in.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /**
     * Only KEYSYM, unlike Minecraft's enum, which also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
