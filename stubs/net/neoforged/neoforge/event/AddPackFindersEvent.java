// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    public PackType getPackType() { return PackType.CLIENT_RESOURCES; }
    public void addRepositorySource(RepositorySource source) { Minecraft.getInstance().getResourcePackRepository().addPackFinder(source); }
}
