package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.compat.EntityRot;
import com.mg37.texturemixer.mixin.EntityAccessor;
import com.mg37.texturemixer.util.Ids;
import com.mg37.texturemixer.variant.VariantEntry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.cow.MushroomCow;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.equine.Variant;
import net.minecraft.world.entity.animal.fish.TropicalFish;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.rabbit.Rabbit;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerDataHolder;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Builds and caches the 3D preview entities for variant entries. Every entity is created detached
 * from the world, posed and matched to the texture it is meant to represent (variant, villager
 * type, pattern, ...). The whole cache is dropped whenever the level changes.
 */
public final class PreviewEntities {

    /**
     * Values may be null: a failed build is stored as null so that get does not retry it on every
     * frame.
     */
    private static final Map<String, Entity> CACHE = new HashMap<>();
    // Whether the entry renders its default main texture, resolved lazily per entry.
    private static final Map<String, Boolean> MAIN_TEXTURE = new HashMap<>();
    // Types that failed to build or render; they fall back to the flat texture instead of throwing.
    private static final Set<EntityType<?>> BROKEN = new HashSet<>();
    // Cached adult-or-baby capability, resolved once per type from a cached baby instance.
    private static final Map<EntityType<?>, Boolean> CAN_BE_BABY = new HashMap<>();
    @Nullable
    private static Level cachedLevel;

    private static final List<VariantOption<?>> OPTIONS = List.of(
            registry(DataComponents.PIG_VARIANT, Registries.PIG_VARIANT),
            registry(DataComponents.COW_VARIANT, Registries.COW_VARIANT),
            registry(DataComponents.CHICKEN_VARIANT, Registries.CHICKEN_VARIANT),
            registry(DataComponents.FROG_VARIANT, Registries.FROG_VARIANT),
            registry(DataComponents.CAT_VARIANT, Registries.CAT_VARIANT),
            registry(DataComponents.WOLF_VARIANT, Registries.WOLF_VARIANT),
            registry(DataComponents.ZOMBIE_NAUTILUS_VARIANT, Registries.ZOMBIE_NAUTILUS_VARIANT),
            values(DataComponents.FOX_VARIANT, Fox.Variant.values()),
            values(DataComponents.PARROT_VARIANT, Parrot.Variant.values()),
            values(DataComponents.MOOSHROOM_VARIANT, MushroomCow.Variant.values()),
            values(DataComponents.RABBIT_VARIANT, Rabbit.Variant.values()),
            values(DataComponents.HORSE_VARIANT, Variant.values()),
            values(DataComponents.LLAMA_VARIANT, Llama.Variant.values()),
            values(DataComponents.AXOLOTL_VARIANT, Axolotl.Variant.values()),
            values(DataComponents.TROPICAL_FISH_PATTERN, TropicalFish.Pattern.values()));

    private PreviewEntities() {
    }

    // The in-world level when one exists, otherwise the background preview level.
    @Nullable
    private static Level level() {
        Minecraft minecraft = Minecraft.getInstance();
        // The client level always takes precedence, and the preview level is only used when no
        // world is loaded.
        return minecraft.level != null ? minecraft.level : PreviewLevel.get();
    }

    /** True while there is no client level and the background preview level is still loading. */
    public static boolean isWaitingForLevel() {
        return Minecraft.getInstance().level == null && PreviewLevel.isLoading();
    }

    /** The cached adult preview entity, or null if none can be built (yet). */
    @Nullable
    public static Entity get(VariantEntry entry) {
        return get(entry, false);
    }

    /** The cached preview entity, optionally built as a baby. */
    @Nullable
    public static Entity get(VariantEntry entry, boolean baby) {
        EntityType<?> type = entry.entityType();
        if (type == null || BROKEN.contains(type)) {
            return null;
        }
        Level level = level();
        if (level == null) {
            return null;
        }
        // Levels are compared by identity. Only the entity and main-texture caches depend on the
        // level, so BROKEN and CAN_BE_BABY survive a level change.
        if (cachedLevel != level) {
            CACHE.clear();
            MAIN_TEXTURE.clear();
            cachedLevel = level;
        }
        // Adult and baby forms are cached under separate keys, for example "pig" and "pig|baby". A
        // null result from create is cached too, so a type that cannot be built is not retried
        // until the level changes or clear runs.
        String key = entry.key() + (baby ? "|baby" : "");
        if (!CACHE.containsKey(key)) {
            CACHE.put(key, create(entry, type, level, baby));
        }
        return CACHE.get(key);
    }

    /**
     * Positions a preview entity at the player, on the first block below it that the entity can
     * stand on (searching at most 64 blocks down). Only applies to entities in the client level.
     * The previous-tick position and rotation are synced as well so no interpolation shows.
     * Nothing changes when the entity is already in place.
     */
    public static void placeNearPlayer(Entity entity) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || entity.level() != minecraft.level) {
            return;
        }
        Level level = minecraft.level;
        BlockPos.MutableBlockPos pos = minecraft.player.blockPosition().mutable();
        int minY = level.getMinY();
        // The search is bounded by 64 steps and the level's minimum Y. With no standable block in
        // range, the entity ends at the last position checked, not at the player's feet.
        for (int i = 0; i < 64 && pos.getY() > minY; i++) {
            BlockPos below = pos.below();
            if (level.getBlockState(below).entityCanStandOn(level, below, entity)) {
                break;
            }
            pos.move(Direction.DOWN);
        }
        double x = minecraft.player.getX();
        double z = minecraft.player.getZ();
        double y = pos.getY();
        // Position and previous-tick values are only rewritten when the position changed, so a
        // stationary entity is left untouched each frame.
        if (entity.getX() != x || entity.getY() != y || entity.getZ() != z) {
            entity.setPos(x, y, z);
            EntityRot.setOldPosAndRot(entity);
        }
    }

    /** Whether the entry's type has a baby form, read from a cached baby entity. */
    public static boolean canBeBaby(VariantEntry entry) {
        EntityType<?> type = entry.entityType();
        if (type == null) {
            return false;
        }
        Boolean known = CAN_BE_BABY.get(type);
        if (known == null) {
            Entity baby = get(entry, true);
            if (baby == null) {
                return false;
            }
            // Only a built entity is cached. When get returns null, false is returned uncached and
            // the type is retried on the next call. Non-living entities and entities that ignore
            // setBaby record false.
            known = baby instanceof LivingEntity living && living.isBaby();
            CAN_BE_BABY.put(type, known);
        }
        return known;
    }

    /**
     * Whether the entry renders its default main texture, or null while that cannot be resolved
     * yet (no level is available). A failure while resolving the texture counts as not the main
     * texture.
     */
    @Nullable
    public static Boolean isMainTexture(VariantEntry entry) {
        Boolean known = MAIN_TEXTURE.get(entry.key());
        if (known != null) {
            return known;
        }
        Entity entity = get(entry);
        if (entity == null) {
            // Null means "ask again later" and is only returned while the type is usable but no
            // level exists. Neither answer is cached here, so the check repeats once a level
            // appears.
            return entry.entityType() != null && !BROKEN.contains(entry.entityType()) && level() == null
                    ? null
                    : Boolean.FALSE;
        }
        boolean main;
        try {
            main = entry.texture().equals(mainTexture(entity));
        } catch (RuntimeException e) {
            main = false;
        }
        // Cached per entry key until the level changes. A renderer failure is cached as false as
        // well.
        MAIN_TEXTURE.put(entry.key(), main);
        return main;
    }

    /** Drops the cached entities so the next frame rebuilds them against the current level. */
    public static void clear() {
        // Blacklisted types and baby capability are kept. Only level-bound caches are reset.
        CACHE.clear();
        MAIN_TEXTURE.clear();
        cachedLevel = null;
    }

    /** Blacklists a type whose preview failed, so it falls back to the flat texture. */
    public static void markBroken(@Nullable EntityType<?> type, Throwable error) {
        // Set.add returns false for a known type, so the warning is logged once per type.
        if (type != null && BROKEN.add(type)) {
            TextureMixer.LOGGER.warn("3D preview failed for {}, falling back to the flat texture",
                    EntityType.getKey(type), error);
        }
    }

    @Nullable
    private static Entity create(VariantEntry entry, EntityType<?> type, Level level, boolean baby) {
        try {
            Entity entity = PlayerPreview.isPlayer(type)
                    ? PlayerPreview.createEntity(level)
                    : type.create(level, EntitySpawnReason.LOAD);
            if (entity == null) {
                return null;
            }
            boolean water = livesInWater(entity);
            // Only entities that neither fly nor live in water are marked as on the ground.
            entity.setOnGround(!flies(entity) && !water);
            if (water) {
                // mark the entity as being in water so it renders in its water state
                ((EntityAccessor) entity).texturemixer$setWasTouchingWater(true);
            }
            if (entity instanceof Mob mob) {
                // kill AI
                mob.setNoAi(true);
                // Only Mob subclasses can be turned into babies here. Other entities stay adult.
                if (baby) {
                    mob.setBaby(true);
                }
            }
            // Create initial pose
            EntityRot.setYRot(entity, 0.0F);
            // Previous-tick rotations are zeroed too so the first frame does not interpolate from
            // another angle.
            entity.yRotO = 0.0F;
            EntityRot.setXRot(entity, 0.0F);
            entity.xRotO = 0.0F;
            if (entity instanceof LivingEntity living) {
                living.yBodyRot = 0.0F;
                living.yBodyRotO = 0.0F;
                living.yHeadRot = 0.0F;
                living.yHeadRotO = 0.0F;
            }
            // Runs after posing and the water and baby flags, so the texture comparison sees the
            // final entity state.
            matchVariant(entity, entry, level.registryAccess());
            return entity;
        } catch (Exception | LinkageError e) {
            markBroken(type, e);
            return null;
        }
    }

    // Whether the creature should be shown in water: mobs with water-bound navigation, or a water
    // mob category.
    public static boolean livesInWater(Entity entity) {
        if (entity instanceof Mob mob && mob.getNavigation() instanceof WaterBoundPathNavigation) {
            return true;
        }
        MobCategory category = entity.getType().getCategory();
        return category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT
                // Compared by name rather than by constant.
                || category.getName().equals("underground_water_creature");
    }

    private static boolean isFlyingAnimal(Entity entity) {
        return entity instanceof FlyingAnimal;
    }

    // Whether the entity is shown airborne rather than on the ground. The parrot is excluded and
    // stays grounded.
    private static boolean flies(Entity entity) {
        // Checked before the flying tests so the parrot stays grounded even if it matches one of
        // them.
        if (entity instanceof Parrot) {
            return false;
        }
        if (isFlyingAnimal(entity) || entity instanceof Bat || entity instanceof Ghast
                || entity instanceof Phantom || entity instanceof Vex || entity instanceof Blaze
                || entity instanceof WitherBoss || entity instanceof EnderDragon) {
            return true;
        }
        if (entity instanceof Allay) {
            return true;
        }
        return entity instanceof Mob mob && mob.getNavigation() instanceof FlyingPathNavigation;
    }

    // The texture the entity's renderer picks for its current state; null for non-living renderers.
    @Nullable
    private static Identifier mainTexture(Entity entity) {
        EntityRenderer renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity);
        if (renderer instanceof LivingEntityRenderer living) {
            // Uses a partial tick of 1.0 to build the render state the texture is read from.
            return living.getTextureLocation((LivingEntityRenderState) living.createRenderState(entity, 1.0F));
        }
        return null;
    }

    /**
     * Set the entity to match the current texture
     */
    private static void matchVariant(Entity entity, VariantEntry entry, RegistryAccess registries) {
        Identifier wanted = entry.texture();
        // Seed villagers with the profession/type named in the entry's path.
        if (entity instanceof VillagerDataHolder villager) {
            applyVillagerData(villager, entry.relativePath());
        }
        // Villager data is applied first so this comparison sees the profession and type from the
        // path. If the texture already matches, no variant component is touched.
        if (wanted.equals(mainTexture(entity))) {
            return;
        }
        // Options are tried in list order and the first match wins. Options whose component the
        // entity does not carry are skipped in tryMatch.
        for (VariantOption<?> option : OPTIONS) {
            if (option.tryMatch(entity, wanted, registries)) {
                return;
            }
        }
    }

    private static void setVillagerData(VillagerDataHolder holder, VillagerData data) {
        holder.setVillagerData(data);
    }

    private static void applyVillagerData(VillagerDataHolder villager, String relativePath) {
        // Scans the path segments for "profession/<id>" and "type/<id>" pairs.
        String[] parts = relativePath.split("/");
        // Stops one short of the end so every segment has a following id. For example,
        // "villager/profession/farmer" sets the profession to minecraft:farmer. A later pair of
        // the same kind overrides an earlier one.
        for (int i = 0; i + 1 < parts.length; i++) {
            Identifier id = Ids.tryBuild("minecraft", parts[i + 1]);
            // Segments from which no identifier can be built are skipped rather than aborting the
            // scan.
            if (id == null) continue;
            if (parts[i].equals("profession")) {
                BuiltInRegistries.VILLAGER_PROFESSION.get(id).ifPresent(profession ->
                        setVillagerData(villager, villager.getVillagerData().withProfession(profession)));
            } else if (parts[i].equals("type")) {
                BuiltInRegistries.VILLAGER_TYPE.get(id).ifPresent(villagerType ->
                        setVillagerData(villager, villager.getVillagerData().withType(villagerType)));
            }
        }
    }

    private record VariantOption<T>(DataComponentType<T> type, Function<RegistryAccess, List<T>> candidates) {
        boolean tryMatch(Entity entity, Identifier wanted, RegistryAccess registries) {
            T original = entity.get(type);
            if (original == null) {
                return false;
            }
            // Candidates are applied one by one. The first one whose renderer texture matches
            // stays set, and the original value is restored only when none matches.
            for (T candidate : candidates.apply(registries)) {
                entity.setComponent(type, candidate);
                if (wanted.equals(PreviewEntities.mainTexture(entity))) {
                    return true;
                }
            }
            entity.setComponent(type, original);
            return false;
        }
    }

    private static <V> VariantOption<Holder<V>> registry(DataComponentType<Holder<V>> type, ResourceKey<Registry<V>> key) {
        // A registry missing from the access yields an empty list, so that option never matches.
        return new VariantOption<>(type, registries -> registries.lookup(key)
                .map(lookup -> lookup.listElements().map(holder -> (Holder<V>) holder).toList())
                .orElse(List.of()));
    }

    private static <V> VariantOption<V> values(DataComponentType<V> type, V[] values) {
        // The list is built once here and the registries argument is ignored.
        List<V> list = Arrays.asList(values);
        return new VariantOption<>(type, registries -> list);
    }

}
