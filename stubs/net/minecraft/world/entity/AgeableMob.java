// Stand-in for Minecraft's AgeableMob (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends Mob {
    public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    @Override public void setBaby(boolean baby) { this.baby = baby; }
}
