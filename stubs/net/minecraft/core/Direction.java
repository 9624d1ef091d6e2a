// Stand-in for Minecraft, not its code.
package net.minecraft.core;

public enum Direction { DOWN, UP }
