// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public boolean isBaby() { return baby; }
}
