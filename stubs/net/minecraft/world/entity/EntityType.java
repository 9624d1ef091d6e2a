// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>((t, l) -> null, MobCategory.MISC, .6F, 1.8F);
    public static final EntityType<Mob> PIG = ageable(MobCategory.CREATURE, .9F, .9F, DataComponents.PIG_VARIANT, Registries.PIG_VARIANT),
            COW = ageable(MobCategory.CREATURE, .9F, 1.4F, DataComponents.COW_VARIANT, Registries.COW_VARIANT),
            ZOMBIE = ageable(MobCategory.MONSTER, .6F, 1.95F, null, null),
            WITHER = mob(MobCategory.MONSTER, .9F, 3.5F), ENDER_DRAGON = mob(MobCategory.MONSTER, 16, 8),
            ELDER_GUARDIAN = mob(MobCategory.MONSTER, 2, 2), WARDEN = mob(MobCategory.MONSTER, .9F, 2.9F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        dimensions = new EntityDimensions(width, height);
    }

    private static EntityType<Mob> mob(MobCategory category, float width, float height) { return new EntityType<>(Mob::new, category, width, height); }

    private static <V> EntityType<Mob> ageable(MobCategory category, float width, float height, DataComponentType<?> variant, ResourceKey<Registry<V>> key) {
        return new EntityType<>((t, l) -> new Mob(t, l) {
            {
                if (variant != null) components.put(variant, l.registryAccess().lookup(key).orElseThrow().listElements().findFirst().get());
            }

            @Override public void setBaby(boolean baby) { this.baby = baby; }
        }, category, width, height);
    }

    public static Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
}
