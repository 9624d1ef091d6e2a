// Stand-in for Minecraft's FlyingAnimal (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal { }
