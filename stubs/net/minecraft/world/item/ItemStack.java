// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
    private final Item item;

    private ItemStack() { item = Items.AIR; }

    public ItemStack(Item item) {
        if (!Item.componentsBound()) throw new IllegalStateException("Components not bound yet");
        this.item = item;
    }

    public ItemStack(Holder<Item> item) { this(item.value()); }
    public boolean isEmpty() { return item == Items.AIR; }
    public Item getItem() { return item; }
}
