// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.equine;

public enum Variant { WHITE }
