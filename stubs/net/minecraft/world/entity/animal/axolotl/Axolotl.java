// Minecraft stand-in.
package net.minecraft.world.entity.animal.axolotl;

public interface Axolotl {
    enum Variant { LUCY }
}
