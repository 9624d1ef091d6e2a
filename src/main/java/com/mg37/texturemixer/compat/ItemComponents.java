package com.mg37.texturemixer.compat;

import net.minecraft.world.item.Item;

/** Item default components (title-screen icons). */
public final class ItemComponents {
    /** Binds them unless bound. */
    public static void ensureBound() { if (!Item.componentsBound()) Item.bindDefaultComponents(); }
}
