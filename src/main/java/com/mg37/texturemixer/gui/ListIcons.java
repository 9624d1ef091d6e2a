/*
 * Turns registry names into item icons for list entries and sorts entries into picker groups.
 * Block, item and sound lookups try a short series of name variants through the item registry,
 * then fall back to a fixed item or an empty stack. Creative-tab grouping reads a cache that
 * ensureTabs builds from the current world's registries, or the preview level's when no world is
 * loaded. The cache records each item's tab indexes and is rebuilt only when the registry access
 * object changes. creativeGroup and inBlockTab return null until some registries are available.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.preview.PreviewLevel;
import com.mg37.texturemixer.util.Ids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/** The item icons shown beside list entries, derived from registries. */
public final class ListIcons {

    /**
     * homeTab prefers these tabs for items that place a block and avoids them for all other items.
     */
    private static final Set<ResourceKey<CreativeModeTab>> BLOCK_TABS = Set.of(
            CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.COLORED_BLOCKS,
            CreativeModeTabs.NATURAL_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.REDSTONE_BLOCKS);

    /**
     * Maps each item to the indexes in tabs that display it, in tab order and without repeats;
     * ensureTabs fills it.
     */
    private static final Map<Item, List<Integer>> TABS_OF_ITEM = new HashMap<>();
    private static final Set<Integer> BLOCK_TAB_INDEXES = new HashSet<>();
    /**
     * Index of the operator blocks tab within tabs, or -1 when that tab is not among them.
     */
    private static int operatorTab = -1;
    private static List<CreativeModeTab> tabs = List.of();
    /**
     * The registry access the cache was last built for, compared by identity to decide whether a
     * rebuild is needed.
     */
    private static @Nullable Object builtFor;

    private ListIcons() { }

    /**
     * Null and air both become EMPTY, so callers only need isEmpty.
     */
    static ItemStack stack(@Nullable Item item) {
        return item == null || item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
    }

    /**
     * Returns null for a name that cannot form an id, for an unregistered id, and for air, so
     * callers only check for null.
     */
    static @Nullable Item item(String namespace, String name) {
        Identifier id = Ids.tryBuild(namespace, name);
        Item item = id == null ? null : BuiltInRegistries.ITEM.getOptional(id).orElse(null);
        return item == Items.AIR ? null : item;
    }

    /** Player head, spawn egg, or an item sharing the entity's id; empty if none matches. */
    public static ItemStack forEntity(@Nullable EntityType<?> entity) {
        if (entity == null) {
            return ItemStack.EMPTY;
        }
        if (entity == EntityType.PLAYER) {
            return new ItemStack(Items.PLAYER_HEAD);
        }
        Optional<Holder<Item>> egg = SpawnEggItem.byId(entity);
        if (egg.isPresent()) {
            return new ItemStack(egg.get());
        }
        // Last resort: an entity ns:x gets the item ns:x if such an item is registered.
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entity);
        return stack(item(id.getNamespace(), id.getPath()));
    }

    /** The block's item, else an item named like it without pot or wall, or its bucket; empty otherwise. */
    static ItemStack forBlock(String namespace, String name) {
        Identifier id = Ids.tryBuild(namespace, name);
        Block block = id == null ? null : BuiltInRegistries.BLOCK.getOptional(id).orElse(null);
        // Air, or a block whose item is air, falls through to the name variants below.
        if (block != null && block.asItem() != Items.AIR) {
            return new ItemStack(block.asItem());
        }
        // Each variant is derived from the original name rather than from the previous variant,
        // and they are tried in order. For example, "potted_x" tries "x", "y_wall_z" tries "y_z",
        // "wall_z" tries "z", and "w" tries "w_bucket".
        for (String candidate : new String[] {
                name,
                name.replace("potted_", ""),
                name.replace("_wall_", "_"),
                name.replace("wall_", ""),
                name + "_bucket"
        }) {
            Item byItem = item(namespace, candidate);
            if (byItem != null) {
                return new ItemStack(byItem);
            }
        }
        return ItemStack.EMPTY;
    }

    /** {@code "diamond"} to the diamond, {@code "armor/gold"} to golden armour, paper otherwise. */
    static ItemStack forItem(String namespace, String name) {
        ItemStack known = knownItem(namespace, name);
        return known.isEmpty() ? new ItemStack(Items.PAPER) : known;
    }

    /** Like {@link #forItem} but empty instead of paper when nothing matches. */
    static ItemStack knownItem(String namespace, String name) {
        // For example, "armor/gold" first tries "gold_chestplate", then "golden_chestplate". A
        // material "x_scute" ends by trying "x_helmet". If none of these are registered, the
        // result is the iron chestplate, so armor names never come back empty.
        if (name.startsWith("armor/")) {
            String material = name.substring("armor/".length());
            for (String candidate : new String[] {
                    material + "_chestplate",
                    material.replace("gold", "golden") + "_chestplate",
                    material, material + "_helmet",
                    material.replace("_scute", "") + "_helmet"
            }) {
                Item byItem = item(namespace, candidate);
                if (byItem != null) {
                    return new ItemStack(byItem);
                }
            }
            return new ItemStack(Items.IRON_CHESTPLATE);
        }
        return stack(item(namespace, name));
    }

    /** The icon for a sound: the entity it belongs to, else its item or block, else a music disc or note block. */
    static ItemStack forSound(String namespace, String key) {
        // Segments are tried from last to first; for "a/b/c", c goes first. Each segment is
        // checked first as an entity with a non-empty icon, then as an item named the same, then
        // as an item named part_block.
        String[] parts = key.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i];
            Identifier id = Ids.tryBuild(namespace, part);
            EntityType<?> entity = id == null ? null : BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
            if (entity != null && !forEntity(entity).isEmpty()) {
                return forEntity(entity);
            }
            for (String candidate : new String[] { part, part + "_block" }) {
                Item byItem = item(namespace, candidate);
                if (byItem != null) {
                    return new ItemStack(byItem);
                }
            }
        }
        // The fallback depends only on the first segment.
        return new ItemStack(parts[0].equals("music") || parts[0].equals("records")
                ? Items.MUSIC_DISC_CAT : Items.NOTE_BLOCK);
    }

    /** The picker tab and section heading of an entity, from its mob category. */
    public static PickerTab.Group entityGroup(@Nullable EntityType<?> entity) {
        // The index selects both the picker tab number and the heading key from keys. Entities
        // that are null or have no default attributes go to objects (4); the four listed bosses go
        // to 5.
        int index;
        if (entity == EntityType.WITHER || entity == EntityType.ENDER_DRAGON
                || entity == EntityType.ELDER_GUARDIAN || entity == EntityType.WARDEN) {
            index = 5;
        } else if (entity == null || !DefaultAttributes.hasSupplier(entity)) {
            index = 4;
        } else {
            // Any category other than MONSTER, CREATURE, AMBIENT or MISC lands in group 2.
            index = switch (entity.getCategory()) {
                case MONSTER -> 0;
                case CREATURE, AMBIENT -> 1;
                case MISC -> 3;
                default -> 2;
            };
        }
        String[] keys = { "hostile", "animals", "water", "other_living", "objects", "bosses" };
        // The order of keys must match the indexes above. Bosses use tab number -1, while every
        // other group uses its own index.
        return new PickerTab.Group(index == 5 ? -1 : index,
                Component.translatable("texturemixer.group." + keys[index]));
    }

    /** The tab an item belongs to and that tab's title, or null if the tabs are not yet readable. */
    @Nullable
    static PickerTab.Group creativeGroup(ItemStack stack) {
        if (!ensureTabs()) {
            return null;
        }
        Integer home = homeTab(stack);
        if (home == null) {
            // Items displayed in no category tab get group number 1000 and the "other" heading.
            return new PickerTab.Group(1000, Component.translatable("texturemixer.group.other"));
        }
        // The text from Labels.name is used when it returns one; otherwise the tab's own display
        // name is used.
        String title = Labels.name(tabs.get(home).getDisplayName());
        return new PickerTab.Group(home, title == null
                ? tabs.get(home).getDisplayName() : Component.literal(title));
    }

    /** The first tab that is a block tab exactly when the item places a block, else the first tab; the operator tab only if it is the sole one. */
    private static @Nullable Integer homeTab(ItemStack stack) {
        // An empty stack or an item that no tab displays leads to null.
        List<Integer> options = stack.isEmpty() ? List.of() : TABS_OF_ITEM.getOrDefault(stack.getItem(), List.of());
        if (options.isEmpty()) {
            return null;
        }
        // For example, options [2, op] become [2], but [op] alone is kept.
        if (options.size() > 1 && options.contains(operatorTab)) {
            options = options.stream().filter(tab -> tab != operatorTab).toList();
        }
        boolean placesBlock = stack.getItem() instanceof BlockItem;
        // A block item listed in tabs [3, 0], where only 0 is a block tab, returns 0. A non-block
        // item listed only in block tab 0 matches nothing here and falls back to options.get(0),
        // which is 0.
        for (int tab : options) {
            if (BLOCK_TAB_INDEXES.contains(tab) == placesBlock) {
                return tab;
            }
        }
        return options.get(0);
    }

    /** Whether the item's home tab is a block tab, null when unknown or the tabs are not yet readable. */
    @Nullable
    static Boolean inBlockTab(ItemStack stack) {
        if (stack.isEmpty() || !ensureTabs()) {
            return null;
        }
        Integer home = homeTab(stack);
        return home == null ? null : BLOCK_TAB_INDEXES.contains(home);
    }

    static boolean creativeTabsReady() {
        return ensureTabs();
    }

    /**
     * Returns true once the cache matches the available registries and false if none are available
     * or the rebuild fails. The loaded world's registries take precedence over the preview
     * level's.
     */
    private static boolean ensureTabs() {
        Minecraft mc = Minecraft.getInstance();
        RegistryAccess access = mc.level != null ? mc.level.registryAccess()
                : PreviewLevel.get() != null ? PreviewLevel.get().registryAccess() : null;
        if (access == null) {
            return false;
        }
        if (builtFor == access) {
            return true;
        }
        // Without a world, the default feature flags decide which items the tabs contain.
        FeatureFlagSet flags = mc.level != null ? mc.level.enabledFeatures() : FeatureFlags.DEFAULT_FLAGS;
        try {
            // On failure the old cache and builtFor are left unchanged, so the next call tries
            // again.
            CreativeModeTabs.tryRebuildTabContents(flags, true, access);
        } catch (RuntimeException e) {
            return false;
        }
        TABS_OF_ITEM.clear();
        BLOCK_TAB_INDEXES.clear();
        operatorTab = -1;
        // Only CATEGORY tabs are kept, so indexes count category tabs only, not positions in
        // CreativeModeTabs.tabs().
        tabs = CreativeModeTabs.tabs().stream()
                .filter(tab -> tab.getType() == CreativeModeTab.Type.CATEGORY)
                .toList();
        for (int index = 0; index < tabs.size(); index++) {
            if (BLOCK_TABS.contains(tabKey(tabs.get(index)))) {
                BLOCK_TAB_INDEXES.add(index);
            }
            if (CreativeModeTabs.OP_BLOCKS.equals(tabKey(tabs.get(index)))) {
                operatorTab = index;
            }
            // An item shown several times in one tab is recorded once for that tab.
            for (ItemStack displayed : tabs.get(index).getDisplayItems()) {
                List<Integer> owners = TABS_OF_ITEM.computeIfAbsent(displayed.getItem(), unused -> new ArrayList<>());
                if (!owners.contains(index)) {
                    owners.add(index);
                }
            }
        }
        // builtFor is set only after a complete build, which marks the cache as valid for this
        // registry access.
        builtFor = access;
        return true;
    }

    @Nullable
    private static Object tabKey(CreativeModeTab tab) {
        // Returns null for an unregistered tab. The Object return type lets the result be compared
        // with ResourceKey values through contains and equals.
        return BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElse(null);
    }
}
