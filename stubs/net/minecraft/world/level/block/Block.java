// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;

public class Block {
    public net.minecraft.world.item.Item asItem() { return BuiltInRegistries.ITEM.getOptional(BuiltInRegistries.BLOCK.getKey(this)).orElse(Items.AIR); }
}
