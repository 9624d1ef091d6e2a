// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registries {
    ResourceKey<Registry<net.minecraft.world.item.CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
    ResourceKey<Registry<Object>> PIG_VARIANT = key("pig_variant"), COW_VARIANT = key("cow_variant"), CHICKEN_VARIANT = key("chicken_variant"),
            FROG_VARIANT = key("frog_variant"), CAT_VARIANT = key("cat_variant"), WOLF_VARIANT = key("wolf_variant"), ZOMBIE_NAUTILUS_VARIANT = key("zombie_nautilus_variant");

    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)); }
}
