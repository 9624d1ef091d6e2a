// Minecraft stand-in.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;

    public ItemStack(Item item) {
        if (item != Items.AIR && !Item.componentsBound()) throw new IllegalStateException("Components not bound yet");
        this.item = item;
    }

    public ItemStack(net.minecraft.core.Holder<Item> item) { this(item.value()); }
    /**
     * Only AIR counts as empty here; real stacks also need a positive count.
     */
    public boolean isEmpty() { return item == Items.AIR; }
    public Item getItem() { return item; }
}
