// Stand-in for NeoForge's RegisterKeyMappingsEvent (only the members Texture Mixer calls); not the game's code.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

/** Every KeyMapping answers KeyMapping.click anyway, as in the game; registering lists it in the controls. */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) { }
}
