// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.parrot;

public interface Parrot {
    enum Variant { RED_BLUE }
}
