// Stand-in for Minecraft's ItemStack (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;

    /** Throws, as in the game, while the default item components are not bound. */
    public ItemStack(Item item) {
        this(item, 1);
        if (!Item.componentsBound()) {
            throw new IllegalStateException("Components not bound yet");
        }
    }

    public ItemStack(Holder<Item> item) { this(item.value()); }
    private ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return count == 0 || item == Items.AIR; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    @Override public String toString() { return count + " " + item; }
}
