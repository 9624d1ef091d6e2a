// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public interface Items {
    Item AIR = new Item(), STONE = new BlockItem(), NOTE_BLOCK = new BlockItem(), PAPER = new Item(), DIAMOND = new Item(),
            IRON_CHESTPLATE = new Item(), GOLDEN_CHESTPLATE = new Item(), PLAYER_HEAD = new Item(), MUSIC_DISC_CAT = new Item(),
            PIG_SPAWN_EGG = new SpawnEggItem(EntityType.PIG), COW_SPAWN_EGG = new SpawnEggItem(EntityType.COW);
}
