// Stand-in for Minecraft's Items (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

/** The registered items (id = field name in lower case). */
public final class Items {
    public static final Item AIR = new Item(), STONE = new BlockItem(Blocks.STONE), NOTE_BLOCK = new BlockItem(Blocks.NOTE_BLOCK),
            PAPER = new Item(), DIAMOND = new Item(), DIAMOND_SWORD = new Item(), IRON_CHESTPLATE = new Item(),
            GOLDEN_CHESTPLATE = new Item(), PLAYER_HEAD = new Item(), MUSIC_DISC_CAT = new Item(),
            PIG_SPAWN_EGG = new SpawnEggItem(EntityType.PIG), COW_SPAWN_EGG = new SpawnEggItem(EntityType.COW);

    private Items() { }
}
