// Stand-in for Minecraft's Mob (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final PathNavigation navigation = createNavigation();
    private boolean noAi;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    protected PathNavigation createNavigation() { return new PathNavigation(); }
    public PathNavigation getNavigation() { return navigation; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    /** Only an AgeableMob becomes one. */
    public void setBaby(boolean baby) { }
}
