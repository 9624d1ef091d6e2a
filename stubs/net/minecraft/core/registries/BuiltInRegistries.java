// Minecraft stand-in.
package net.minecraft.core.registries;

import java.lang.reflect.Field;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public interface BuiltInRegistries {
    /**
     * Only two blocks here; Minecraft registers every block.
     */
    Registry<Block> BLOCK = new Registry<Block>("block").register("stone", new Block()).register("note_block", new Block());
    Registry<net.minecraft.world.item.Item> ITEM = fill("item", Items.class);
    Registry<EntityType<?>> ENTITY_TYPE = fill("entity_type", EntityType.class);
    Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<CreativeModeTab>("creative_mode_tab")
            .register("building_blocks", new CreativeModeTab("buildingBlocks", Items.STONE, Items.NOTE_BLOCK))
            .register("ingredients", new CreativeModeTab("ingredients", Items.PAPER, Items.DIAMOND, Items.IRON_CHESTPLATE, Items.PLAYER_HEAD, Items.MUSIC_DISC_CAT))
            .register("spawn_eggs", new CreativeModeTab("spawnEggs", Items.PIG_SPAWN_EGG));
    /**
     * Empty here; Minecraft fills these with every villager profession and type.
     */
    Registry<Object> VILLAGER_PROFESSION = new Registry<>("villager_profession"), VILLAGER_TYPE = new Registry<>("villager_type");

    /** The class's public constants under their names in lower case. */
    private static <T> Registry<T> fill(String name, Class<?> constants) {
        Registry<T> registry = new Registry<>(name);
        try {
            for (Field field : constants.getFields()) registry.register(field.getName().toLowerCase(java.util.Locale.ROOT), (T) field.get(null));
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
        return registry;
    }
}
