// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.rabbit;

public interface Rabbit {
    enum Variant { BROWN }
}
