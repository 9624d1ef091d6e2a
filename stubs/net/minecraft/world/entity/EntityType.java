// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>((type, level) -> null, MobCategory.MISC, .6F, 1.8F);
    /** Starts as the first pig variant; can be a baby. */
    public static final EntityType<Mob> PIG = new EntityType<>((type, level) -> new Mob(type, level) {
        {
            components.put(net.minecraft.core.component.DataComponents.PIG_VARIANT,
                    level.registryAccess().lookup(net.minecraft.core.registries.Registries.PIG_VARIANT).orElseThrow().listElements().findFirst().get());
        }

        @Override public void setBaby(boolean baby) { this.baby = baby; }
    }, MobCategory.CREATURE, .9F, .9F);
    /**
     * ELDER_GUARDIAN is 2 by 2 here, while Minecraft sizes it 1.9975 by 1.9975.
     */
    public static final EntityType<Mob> WITHER = boss(.9F, 3.5F), ENDER_DRAGON = boss(16, 8), ELDER_GUARDIAN = boss(2, 2), WARDEN = boss(.9F, 2.9F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        dimensions = new EntityDimensions(width, height);
    }

    private static EntityType<Mob> boss(float width, float height) { return new EntityType<>(Mob::new, MobCategory.MONSTER, width, height); }
    public static Identifier getKey(EntityType<?> type) { return net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    /**
     * There is no feature-flag check here, while Minecraft returns null for a type not enabled in
     * the level.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
}
