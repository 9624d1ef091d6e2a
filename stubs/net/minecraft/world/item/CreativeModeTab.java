// Stand-in for Minecraft's CreativeModeTab (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;
    private final Type type;
    private final List<Item> items;
    private Collection<ItemStack> displayItems = List.of();

    /** Stand-in: a tab that shows these items. */
    public CreativeModeTab(Component displayName, Type type, List<Item> items) { this.displayName = displayName; this.type = type; this.items = items; }
    public Component getDisplayName() { return displayName; }
    public Type getType() { return type; }
    /** Empty until CreativeModeTabs.tryRebuildTabContents. */
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    void buildContents() { displayItems = items.stream().map(ItemStack::new).toList(); }

    public enum Type { CATEGORY, SEARCH }
}
