// Stand-in for Minecraft's EntityType (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** The constants are the registered types (id = field name in lower case); the player can't be created. */
public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F);
    public static final EntityType<Pig> PIG = new EntityType<>(Pig::new, MobCategory.CREATURE, 0.9F, 0.9F);
    public static final EntityType<Cow> COW = new EntityType<>(Cow::new, MobCategory.CREATURE, 0.9F, 1.4F);
    public static final EntityType<AgeableMob> ZOMBIE = new EntityType<>(AgeableMob::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Mob> IRON_GOLEM = new EntityType<>(Mob::new, MobCategory.MISC, 1.4F, 2.7F);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new, MobCategory.MONSTER, 0.9F, 3.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new, MobCategory.MONSTER, 16.0F, 8.0F);
    public static final EntityType<Mob> ELDER_GUARDIAN = new EntityType<>((type, level) -> new Mob(type, level) {
        @Override protected PathNavigation createNavigation() { return new WaterBoundPathNavigation(); }
    }, MobCategory.MONSTER, 2.0F, 2.0F);
    public static final EntityType<Mob> WARDEN = new EntityType<>(Mob::new, MobCategory.MONSTER, 0.9F, 2.9F);

    private final @Nullable EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.dimensions = new EntityDimensions(width, height);
    }

    public static Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public @Nullable T create(Level level, EntitySpawnReason reason) { return factory == null ? null : factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    @Override public String toString() { return "entity." + getKey(this); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
