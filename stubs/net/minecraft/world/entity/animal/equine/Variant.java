// Minecraft stand-in.
package net.minecraft.world.entity.animal.equine;

public enum Variant { WHITE }
