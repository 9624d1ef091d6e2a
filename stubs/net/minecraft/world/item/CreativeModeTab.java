// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(String title, Item... items) {
    public Component getDisplayName() { return Component.translatable("itemGroup." + title); }
    /**
     * Always CATEGORY here, unlike Minecraft's search and hotbar tabs.
     */
    public Type getType() { return Type.CATEGORY; }
    public java.util.List<ItemStack> getDisplayItems() { return java.util.stream.Stream.of(items).map(ItemStack::new).toList(); }

    public enum Type { CATEGORY }
}
