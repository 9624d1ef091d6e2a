// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;

public class AddPackFindersEvent extends net.neoforged.bus.api.Event {
    public PackType getPackType() { return PackType.CLIENT_RESOURCES; }
    public void addRepositorySource(Consumer<Consumer<Pack>> source) { Minecraft.getInstance().getResourcePackRepository().addPackFinder(source); }
}
