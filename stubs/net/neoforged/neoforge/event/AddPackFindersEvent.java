// NeoForge stand-in.
package net.neoforged.neoforge.event;

import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;

public class AddPackFindersEvent extends net.neoforged.bus.api.Event {
    /**
     * Fixed here, while NeoForge also fires it for server data.
     */
    public PackType getPackType() { return PackType.CLIENT_RESOURCES; }
    public void addRepositorySource(Consumer<Consumer<net.minecraft.server.packs.repository.Pack>> source) {
        net.minecraft.client.Minecraft.getInstance().getResourcePackRepository().addPackFinder(source);
    }
}
