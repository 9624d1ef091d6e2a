// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type) { this.type = type; }

    public static java.util.Optional<net.minecraft.core.Holder<Item>> byId(EntityType<?> type) {
        return BuiltInRegistries.ITEM.listElements().filter(holder -> holder.value() instanceof SpawnEggItem egg && egg.type == type).findFirst().map(holder -> holder);
    }
}
