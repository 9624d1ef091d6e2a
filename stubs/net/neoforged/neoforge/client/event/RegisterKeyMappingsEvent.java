// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;

/** Every KeyMapping answers KeyMapping.click anyway. */
public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
    public void register(KeyMapping mapping) { }
}
