// Stand-in for Minecraft's VanillaRegistries (only the members Texture Mixer calls); not the game's code.
package net.minecraft.data.registries;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.pig.PigVariant;

public final class VanillaRegistries {
    private VanillaRegistries() { }

    /** Pig, cow and chicken variants (temperate, warm, cold: {@code textures/entity/pig/cold_pig.png}); frog, cat, wolf, zombie nautilus empty. */
    public static RegistryAccess createLookup() {
        return new RegistryAccess(variants(Registries.PIG_VARIANT, "pig", PigVariant::new),
                variants(Registries.COW_VARIANT, "cow", CowVariant::new), variants(Registries.CHICKEN_VARIANT, "chicken", ChickenVariant::new),
                new Registry<>(Registries.FROG_VARIANT), new Registry<>(Registries.CAT_VARIANT),
                new Registry<>(Registries.WOLF_VARIANT), new Registry<>(Registries.ZOMBIE_NAUTILUS_VARIANT));
    }

    private static <T> Registry<T> variants(ResourceKey<Registry<T>> key, String mob, Function<Identifier, T> variant) {
        Registry<T> registry = new Registry<>(key);
        for (String name : new String[] { "temperate", "warm", "cold" }) {
            registry.register(name, variant.apply(Identifier.withDefaultNamespace("textures/entity/" + mob + "/" + name + "_" + mob + ".png")));
        }
        return registry;
    }
}
