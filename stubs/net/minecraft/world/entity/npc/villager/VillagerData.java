// Minecraft stand-in.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;

public record VillagerData(Holder<?> type, Holder<?> profession) {
    public VillagerData withType(Holder<?> type) { return new VillagerData(type, profession); }
    public VillagerData withProfession(Holder<?> profession) { return new VillagerData(type, profession); }
}
