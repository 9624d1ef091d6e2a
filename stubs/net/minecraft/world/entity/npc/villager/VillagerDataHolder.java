// Stand-in for Minecraft's VillagerDataHolder (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.npc.villager;

public interface VillagerDataHolder {
    VillagerData getVillagerData();
    void setVillagerData(VillagerData data);
}
