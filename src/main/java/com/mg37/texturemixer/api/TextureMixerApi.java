package com.mg37.texturemixer.api;

import com.mg37.texturemixer.conflict.Category;
import com.mg37.texturemixer.gui.PendingChanges;
import com.mg37.texturemixer.gui.PickerTab;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/** Lets other mods supply a category's tab. */
public final class TextureMixerApi {
    private static final Map<Category, TabFactory> TABS = new ConcurrentHashMap<>();

    private TextureMixerApi() { }

    /** Makes a category's tab. */
    public interface TabFactory {
        /** A new tab. */
        PickerTab create(PendingChanges pending);
    }

    /** Factory, or null (screen uses its own tab). */
    public static @Nullable TabFactory tab(Category category) { return TABS.get(category); }

    /** Sets the factory, from the next screen on. */
    public static void register(Category category, TabFactory factory) { TABS.put(category, factory); }
}
