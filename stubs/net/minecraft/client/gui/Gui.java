// Stand-in for Minecraft, not its code.
package net.minecraft.client.gui;

public class Gui {
    public ChatComponent getChat() { return new ChatComponent(); }

    public static class ChatComponent {
        public void addMessage(net.minecraft.network.chat.Component message) { System.out.println("[chat] " + message.getString()); }
    }
}
