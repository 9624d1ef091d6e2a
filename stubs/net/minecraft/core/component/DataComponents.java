// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.pig.PigVariant;

public interface DataComponents {
    DataComponentType<Holder<PigVariant>> PIG_VARIANT = new DataComponentType<>();
    DataComponentType<Holder<CowVariant>> COW_VARIANT = new DataComponentType<>();
    DataComponentType<Holder<Object>> CHICKEN_VARIANT = new DataComponentType<>(), FROG_VARIANT = new DataComponentType<>(),
            CAT_VARIANT = new DataComponentType<>(), WOLF_VARIANT = new DataComponentType<>(), ZOMBIE_NAUTILUS_VARIANT = new DataComponentType<>();
    DataComponentType<Object> FOX_VARIANT = new DataComponentType<>(), PARROT_VARIANT = new DataComponentType<>(),
            MOOSHROOM_VARIANT = new DataComponentType<>(), RABBIT_VARIANT = new DataComponentType<>(), HORSE_VARIANT = new DataComponentType<>(),
            LLAMA_VARIANT = new DataComponentType<>(), AXOLOTL_VARIANT = new DataComponentType<>(), TROPICAL_FISH_PATTERN = new DataComponentType<>();
}
