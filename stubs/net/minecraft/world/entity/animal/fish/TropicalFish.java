// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.fish;

public interface TropicalFish {
    enum Pattern { KOB }
}
