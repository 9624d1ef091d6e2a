// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.axolotl;

public interface Axolotl {
    enum Variant { LUCY }
}
