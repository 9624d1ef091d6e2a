// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import com.mg37.texturemixer.mixin.EntityAccessor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.Level;

public class Entity implements EntityAccessor {
    private final EntityType<?> type;
    private final Level level;
    protected final Map<DataComponentType<?>, Object> components = new HashMap<>();
    protected boolean baby;
    private double x, y, z;
    private float xRot;
    public float yRotO, xRotO;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(y)); }
    public void setYRot(float yRot) { }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setOldPosAndRot() { }
    public void setOnGround(boolean onGround) { }
    public float getBbWidth() { return type.getDimensions().width() / (baby ? 2 : 1); }
    public float getBbHeight() { return type.getDimensions().height() / (baby ? 2 : 1); }
    public <T> T get(DataComponentType<? extends T> component) { return (T) components.get(component); }
    public <T> void setComponent(DataComponentType<T> component, T value) { components.replace(component, value); }
    public void texturemixer$setWasTouchingWater(boolean touching) { }
}
