// Stand-in for Minecraft, not its code.
package net.minecraft.data.registries;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.pig.PigVariant;

public interface VanillaRegistries {
    static RegistryAccess createLookup() { return new RegistryAccess(variants("pig", PigVariant::new), variants("cow", CowVariant::new)); }

    private static <T> Registry<T> variants(String mob, Function<Identifier, T> variant) {
        Registry<T> r = new Registry<>(mob + "_variant");
        for (String name : new String[] { "temperate", "warm", "cold" }) r.register(name, variant.apply(Identifier.withDefaultNamespace("textures/entity/" + mob + "/" + name + "_" + mob + ".png")));
        return r;
    }
}
