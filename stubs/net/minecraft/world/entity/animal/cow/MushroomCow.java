// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.cow;

public interface MushroomCow {
    enum Variant { RED }
}
