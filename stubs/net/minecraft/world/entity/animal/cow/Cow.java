// Stand-in for Minecraft's Cow (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Starts as the temperate variant of the level's registry. */
public class Cow extends AgeableMob {
    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
        components.put(DataComponents.COW_VARIANT, level.registryAccess().lookupOrThrow(Registries.COW_VARIANT)
                .get(Identifier.withDefaultNamespace("temperate")).orElseThrow());
    }
}
