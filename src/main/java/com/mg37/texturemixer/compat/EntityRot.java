package com.mg37.texturemixer.compat;

import net.minecraft.world.entity.Entity;

/** Entity rotation calls whose names differ between game versions. */
public final class EntityRot {
    /** Sets the yaw. */
    public static void setYRot(final Entity entity, final float yaw) { entity.setYRot(yaw); }

    /** Sets the pitch. */
    public static void setXRot(final Entity entity, final float pitch) { entity.setXRot(pitch); }

    /** Copies position and rotation into the previous-tick values. */
    public static void setOldPosAndRot(final Entity entity) { entity.setOldPosAndRot(); }
}
