// Minecraft stand-in.
package net.minecraft.world.entity.animal.fox;

public interface Fox {
    enum Variant { RED }
}
