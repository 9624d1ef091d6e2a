// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation { }
