package com.mg37.texturemixer.compat;

import net.minecraft.world.entity.Entity;

/** Entity rotation calls whose names differ between game versions. */
public final class EntityRot {
    private EntityRot() {
    }

    /** Sets the entity's yaw. */
    public static void setYRot(final Entity entity, final float yaw) {
        entity.setYRot(yaw);
    }

    /** Sets the entity's pitch. */
    public static void setXRot(final Entity entity, final float pitch) {
        entity.setXRot(pitch);
    }

    /** Copies the current position and rotation into the previous-tick values. */
    public static void setOldPosAndRot(final Entity entity) {
        entity.setOldPosAndRot();
    }
}
