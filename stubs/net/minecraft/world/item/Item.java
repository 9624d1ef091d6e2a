// Stand-in for Minecraft's Item (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static volatile boolean componentsBound;

    /** Stand-in: whether the default item components are bound (the game binds them when a world loads). */
    public static boolean componentsBound() { return componentsBound; }
    /** Stand-in: binds them; until then {@code new ItemStack(item)} throws. */
    public static void bindDefaultComponents() { componentsBound = true; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
