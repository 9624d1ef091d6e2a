// Minecraft stand-in.
package net.minecraft.data.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;

public interface VanillaRegistries {
    /**
     * Holds only pig variants, valued as texture identifiers.
     */
    static RegistryAccess createLookup() {
        Registry<Object> pigVariants = new Registry<>("pig_variant");
        for (String name : "temperate warm cold".split(" ")) pigVariants.register(name, Identifier.withDefaultNamespace("textures/entity/pig/" + name + "_pig.png"));
        return new RegistryAccess(pigVariants);
    }
}
