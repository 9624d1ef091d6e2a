// Minecraft stand-in.
package net.minecraft.world.entity.animal.parrot;

public interface Parrot {
    enum Variant { RED_BLUE }
}
