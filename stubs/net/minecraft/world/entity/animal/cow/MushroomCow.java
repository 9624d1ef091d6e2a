// Minecraft stand-in.
package net.minecraft.world.entity.animal.cow;

public interface MushroomCow {
    enum Variant { RED }
}
