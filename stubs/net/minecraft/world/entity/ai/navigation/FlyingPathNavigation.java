// Stand-in for Minecraft's FlyingPathNavigation (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation extends PathNavigation { }
