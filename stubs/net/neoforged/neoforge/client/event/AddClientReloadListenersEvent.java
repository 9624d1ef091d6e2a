// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

public class AddClientReloadListenersEvent extends net.neoforged.bus.api.Event {
    /**
     * The id is ignored here, while NeoForge keys listeners by it for ordering.
     */
    public void addListener(net.minecraft.resources.Identifier id, net.minecraft.server.packs.resources.ResourceManagerReloadListener listener) {
        net.minecraft.client.Minecraft.getInstance().listeners.add(listener);
    }
}
