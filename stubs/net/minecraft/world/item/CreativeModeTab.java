// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(String title, Item... items) {
    public Component getDisplayName() { return Component.translatable("itemGroup." + title); }
    public Type getType() { return Type.CATEGORY; }
    public List<ItemStack> getDisplayItems() { return Stream.of(items).map(ItemStack::new).toList(); }

    public enum Type { CATEGORY }
}
