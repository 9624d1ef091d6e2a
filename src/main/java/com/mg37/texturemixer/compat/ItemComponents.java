package com.mg37.texturemixer.compat;

import net.minecraft.world.item.Item;

/** Binds item default components when no world has done so yet (title screen icons need them). */
public final class ItemComponents {
    private ItemComponents() {
    }

    /** Binds the default item components once; nothing when they are already bound. */
    public static void ensureBound() {
        if (!Item.componentsBound()) {
            Item.bindDefaultComponents();
        }
    }
}
