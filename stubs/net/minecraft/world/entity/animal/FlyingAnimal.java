// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal { }
