// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.fox;

public interface Fox {
    enum Variant { RED }
}
