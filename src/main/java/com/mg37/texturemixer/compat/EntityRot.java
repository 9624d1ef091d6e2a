package com.mg37.texturemixer.compat;

import net.minecraft.world.entity.Entity;

/** Version-dependent rotation calls. */
public final class EntityRot {
    /** Sets the yaw. */
    public static void setYRot(Entity entity, float yaw) { entity.setYRot(yaw); }

    /** Sets the pitch. */
    public static void setXRot(Entity entity, float pitch) { entity.setXRot(pitch); }

    /** Sets previous-tick position and rotation. */
    public static void setOldPosAndRot(Entity entity) { entity.setOldPosAndRot(); }
}
