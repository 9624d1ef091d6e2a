// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class AddClientReloadListenersEvent extends net.neoforged.bus.api.Event {
    public void addListener(Identifier id, ResourceManagerReloadListener listener) { Minecraft.getInstance().listeners.add(listener); }
}
