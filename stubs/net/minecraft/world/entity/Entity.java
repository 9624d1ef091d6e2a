// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.Level;

public class Entity implements com.mg37.texturemixer.mixin.EntityAccessor {
    private final EntityType<?> type;
    private final Level level;
    protected final java.util.Map<DataComponentType<?>, Object> components = new java.util.HashMap<>();
    protected boolean baby;
    private double x, y, z;
    public float yRotO, xRotO;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Keeps only the floored y, while Minecraft floors all three coordinates.
     */
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(y)); }
    /**
     * These rotation, old-position and ground setters do nothing here, while Minecraft's Entity
     * stores these values.
     */
    public void setYRot(float yRot) { }
    public void setXRot(float xRot) { }
    public void setOldPosAndRot() { }
    public void setOnGround(boolean onGround) { }
    public <T> T get(DataComponentType<? extends T> component) { return (T) components.get(component); }
    public <T> void setComponent(DataComponentType<T> component, T value) { components.replace(component, value); }
    public void texturemixer$setWasTouchingWater(boolean touching) { }
}
