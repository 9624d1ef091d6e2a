// Stand-in for Minecraft's LivingEntity (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected boolean baby;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public boolean isBaby() { return baby; }
}
