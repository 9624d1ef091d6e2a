// Minecraft stand-in.
package net.minecraft.world.entity.animal.fish;

public interface TropicalFish {
    enum Pattern { KOB }
}
