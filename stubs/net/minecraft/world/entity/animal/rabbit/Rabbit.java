// Minecraft stand-in.
package net.minecraft.world.entity.animal.rabbit;

public interface Rabbit {
    enum Variant { BROWN }
}
