// Minecraft stand-in.
package net.minecraft.world.item;

public interface Items {
    Item AIR = new Item(), STONE = new BlockItem(), NOTE_BLOCK = new BlockItem(), PAPER = new Item(), DIAMOND = new Item(), IRON_CHESTPLATE = new Item(),
            PLAYER_HEAD = new Item(), MUSIC_DISC_CAT = new Item(), PIG_SPAWN_EGG = new SpawnEggItem(net.minecraft.world.entity.EntityType.PIG);
}
