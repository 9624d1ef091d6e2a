// Stand-in for Minecraft's Direction (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core;

public enum Direction {
    DOWN(-1), UP(1);

    final int stepY;

    Direction(int stepY) { this.stepY = stepY; }
}
