// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface CreativeModeTabs {
    ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), COLORED_BLOCKS = key("colored_blocks"), NATURAL_BLOCKS = key("natural_blocks"),
            FUNCTIONAL_BLOCKS = key("functional_blocks"), REDSTONE_BLOCKS = key("redstone_blocks"), OP_BLOCKS = key("op_blocks");

    private static ResourceKey<CreativeModeTab> key(String name) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name)); }

    /** Fails, as the game does, while item components are not bound. */
    static boolean tryRebuildTabContents(net.minecraft.world.flag.FeatureFlagSet flags, boolean hasPermissions, net.minecraft.core.RegistryAccess access) {
        // Always rebuilds and returns true, while Minecraft does so only when the arguments differ
        // from its cached ones.
        tabs().forEach(CreativeModeTab::getDisplayItems);
        return true;
    }

    static java.util.List<CreativeModeTab> tabs() {
        return net.minecraft.core.registries.BuiltInRegistries.CREATIVE_MODE_TAB.listElements().map(net.minecraft.core.Holder::value).toList();
    }
}
