// Stand-in for Minecraft's VillagerProfession (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.npc.villager;

public final class VillagerProfession { }
