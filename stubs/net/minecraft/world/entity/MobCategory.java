// Minecraft stand-in.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC;

    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
