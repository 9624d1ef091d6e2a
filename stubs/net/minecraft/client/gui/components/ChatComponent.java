// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public void addMessage(Component message) { System.out.println("[chat] " + message.getString()); }
}
