// Stand-in for Minecraft's BuiltInRegistries (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core.registries;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The small vanilla content set: the constants of Blocks, Items and EntityType, named after their fields. */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = new Registry<>(Registries.VILLAGER_PROFESSION);
    public static final Registry<VillagerType> VILLAGER_TYPE = new Registry<>(Registries.VILLAGER_TYPE);

    static {
        fill(BLOCK, Blocks.class);
        fill(ITEM, Items.class);
        fill(ENTITY_TYPE, EntityType.class);
        CreativeModeTabs.bootstrap(CREATIVE_MODE_TAB);
        VILLAGER_PROFESSION.register("farmer", new VillagerProfession());
        VILLAGER_TYPE.register("plains", new VillagerType());
    }

    private BuiltInRegistries() { }

    @SuppressWarnings("unchecked")
    private static <T> void fill(Registry<T> registry, Class<?> constants) {
        try {
            for (Field field : constants.getFields()) {
                registry.register(field.getName().toLowerCase(Locale.ROOT), (T) field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
