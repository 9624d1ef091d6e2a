// Stand-in for Minecraft's CreativeModeTabs (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), COLORED_BLOCKS = key("colored_blocks"),
            NATURAL_BLOCKS = key("natural_blocks"), FUNCTIONAL_BLOCKS = key("functional_blocks"), REDSTONE_BLOCKS = key("redstone_blocks"),
            OP_BLOCKS = key("op_blocks");

    private CreativeModeTabs() { }

    private static ResourceKey<CreativeModeTab> key(String name) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name)); }

    /** Stand-in: registers the tabs, titled with the game's itemGroup.* keys (BuiltInRegistries calls it). */
    public static void bootstrap(Registry<CreativeModeTab> registry) {
        Object[][] tabs = { { "building_blocks", "buildingBlocks", Items.STONE }, { "colored_blocks", "coloredBlocks" },
            { "natural_blocks", "natural", Items.STONE }, { "functional_blocks", "functional", Items.PLAYER_HEAD },
            { "redstone_blocks", "redstone", Items.NOTE_BLOCK }, { "search", "search" }, { "tools_and_utilities", "tools", Items.MUSIC_DISC_CAT },
            { "combat", "combat", Items.DIAMOND_SWORD, Items.IRON_CHESTPLATE, Items.GOLDEN_CHESTPLATE },
            { "ingredients", "ingredients", Items.DIAMOND, Items.PAPER }, { "spawn_eggs", "spawnEggs", Items.PIG_SPAWN_EGG, Items.COW_SPAWN_EGG },
            { "op_blocks", "op" } };
        for (Object[] tab : tabs) {
            boolean search = tab[0].equals("search");
            List<Item> items = new ArrayList<>();
            for (int i = 2; i < tab.length; i++) {
                items.add((Item) tab[i]);
            }
            if (search) {
                BuiltInRegistries.ITEM.forEach(items::add);
                items.remove(Items.AIR);
            }
            registry.register((String) tab[0], new CreativeModeTab(Component.translatable("itemGroup." + tab[1]),
                    search ? CreativeModeTab.Type.SEARCH : CreativeModeTab.Type.CATEGORY, items));
        }
    }

    /** Fills every tab's display items; throws while item components are not bound. */
    public static boolean tryRebuildTabContents(FeatureFlagSet flags, boolean hasPermissions, RegistryAccess access) {
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(CreativeModeTab::buildContents);
        return true;
    }

    public static List<CreativeModeTab> tabs() { return BuiltInRegistries.CREATIVE_MODE_TAB.listElements().map(Holder.Reference::value).toList(); }
}
