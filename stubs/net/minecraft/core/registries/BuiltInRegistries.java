// Stand-in for Minecraft, not its code.
package net.minecraft.core.registries;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public interface BuiltInRegistries {
    Registry<Block> BLOCK = fill("block", Blocks.class);
    Registry<Item> ITEM = fill("item", Items.class);
    Registry<EntityType<?>> ENTITY_TYPE = fill("entity_type", EntityType.class);
    Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<CreativeModeTab>("creative_mode_tab")
            .register("building_blocks", new CreativeModeTab("buildingBlocks", Items.STONE, Items.NOTE_BLOCK))
            .register("ingredients", new CreativeModeTab("ingredients", Items.PAPER, Items.DIAMOND, Items.IRON_CHESTPLATE, Items.GOLDEN_CHESTPLATE, Items.PLAYER_HEAD, Items.MUSIC_DISC_CAT))
            .register("spawn_eggs", new CreativeModeTab("spawnEggs", Items.PIG_SPAWN_EGG, Items.COW_SPAWN_EGG));
    Registry<Object> VILLAGER_PROFESSION = new Registry<>("villager_profession"), VILLAGER_TYPE = new Registry<>("villager_type");

    private static <T> Registry<T> fill(String name, Class<?> constants) {
        Registry<T> r = new Registry<>(name);
        try {
            for (Field f : constants.getFields()) r.register(f.getName().toLowerCase(Locale.ROOT), (T) f.get(null));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return r;
    }
}
