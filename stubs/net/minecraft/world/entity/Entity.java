// Stand-in for Minecraft's Entity (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import com.mg37.texturemixer.mixin.EntityAccessor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Implements EntityAccessor as the Mixin transformer would. */
public class Entity implements EntityAccessor {
    private final EntityType<?> type;
    private final Level level;
    /** The components the entity has (its variant); subclasses put their defaults here. */
    protected final Map<DataComponentType<?>, Object> components = new HashMap<>();
    protected boolean wasTouchingWater;
    private boolean onGround;
    private double x, y, z;
    private float yRot, xRot;
    public float yRotO, xRotO;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setOldPosAndRot() { yRotO = yRot; xRotO = xRot; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    /** The type's size, halved for babies. */
    public float getBbWidth() { return type.getDimensions().width() * ageScale(); }
    public float getBbHeight() { return type.getDimensions().height() * ageScale(); }
    private float ageScale() { return this instanceof LivingEntity living && living.isBaby() ? 0.5F : 1.0F; }
    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> component) { return (T) components.get(component); }
    /** Sets a component the entity has; others are ignored, as in the game. */
    public <T> void setComponent(DataComponentType<T> component, T value) { components.replace(component, value); }
    @Override public void texturemixer$setWasTouchingWater(boolean touching) { wasTouchingWater = touching; }
}
