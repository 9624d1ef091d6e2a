// Stand-in for Minecraft's MobCategory (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import java.util.Locale;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC;

    public String getName() { return name().toLowerCase(Locale.ROOT); }
}
