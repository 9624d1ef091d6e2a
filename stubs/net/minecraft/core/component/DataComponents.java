// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.core.Holder;

/** Registry variants are held as holders; the pig's holds its texture. */
public interface DataComponents {
    DataComponentType<Holder<Object>> PIG_VARIANT = type(), COW_VARIANT = type(), CHICKEN_VARIANT = type(), FROG_VARIANT = type(), CAT_VARIANT = type(),
            WOLF_VARIANT = type(), ZOMBIE_NAUTILUS_VARIANT = type();
    DataComponentType<Object> FOX_VARIANT = type(), PARROT_VARIANT = type(), MOOSHROOM_VARIANT = type(), RABBIT_VARIANT = type(), HORSE_VARIANT = type(),
            LLAMA_VARIANT = type(), AXOLOTL_VARIANT = type(), TROPICAL_FISH_PATTERN = type();

    private static <T> DataComponentType<T> type() { return new DataComponentType<>(); }
}
