// Stand-in for Minecraft's Pig (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Starts as the temperate variant of the level's registry. */
public class Pig extends AgeableMob {
    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
        components.put(DataComponents.PIG_VARIANT, level.registryAccess().lookupOrThrow(Registries.PIG_VARIANT)
                .get(Identifier.withDefaultNamespace("temperate")).orElseThrow());
    }
}
