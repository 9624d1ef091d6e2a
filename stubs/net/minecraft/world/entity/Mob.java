// Minecraft stand-in.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    public Mob(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
    public PathNavigation getNavigation() { return new PathNavigation(); }
    /**
     * Ignored here, while Minecraft's sets a no-AI flag.
     */
    public void setNoAi(boolean noAi) { }
    public void setBaby(boolean baby) { }

    public static class PathNavigation { }
}
