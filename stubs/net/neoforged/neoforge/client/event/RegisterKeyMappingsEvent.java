// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

/** Every KeyMapping answers KeyMapping.click anyway. */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) { }
}
