// Stand-in for Mojang, not its code.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = r -> new Quaternionf().rotationX(r);
    Axis YP = r -> new Quaternionf().rotationY(r);
    Axis ZP = r -> new Quaternionf().rotationZ(r);

    Quaternionf rotation(float r);
    default Quaternionf rotationDegrees(float d) { return rotation((float) Math.toRadians(d)); }
}
