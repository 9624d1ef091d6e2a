package com.mg37.texturemixer;

import com.mg37.texturemixer.compat.SkyboxifyCompat;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.gui.TextureMixerScreen;
import com.mg37.texturemixer.pack.PreviewPack;
import com.mg37.texturemixer.preview.PreviewClock;
import com.mg37.texturemixer.util.Notifier;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;

import org.lwjgl.glfw.GLFW;

/** Loader-independent client bootstrap, called by each loader's entry point once at startup and once per client tick. */
public final class TextureMixerClient {

    public static final KeyMapping.Category KEY_CATEGORY = KeyMapping.Category.register(TextureMixer.id("main"));

    public static final KeyMapping openKey = new KeyMapping(
            "key.texturemixer.open", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, KEY_CATEGORY);

    private TextureMixerClient() {
    }

    /** Loads the settings and resets the preview pack with the given namespaces plus every entity namespace. */
    public static void init(Collection<String> installedModNamespaces) {
        TextureMixerConfig.get();
        // The TreeSet drops namespaces that are both mod ids and entity namespaces and keeps them
        // in sorted order.
        Set<String> namespaces = new TreeSet<>(installedModNamespaces);
        BuiltInRegistries.ENTITY_TYPE.keySet().forEach(id -> namespaces.add(id.getNamespace()));
        // The pack is reset only after the config has been loaded and the namespace set is
        // complete.
        PreviewPack.reset(namespaces);
    }

    /** Per-tick housekeeping: advances the preview clock and opens the screen on the open key when no screen is shown. */
    public static void onEndTick(Minecraft mc) {
        PreviewClock.tick();
        SkyboxifyCompat.tick();
        Notifier.flush(mc);
        // This drains every press queued this tick. Only the first can open the screen, and
        // presses made while any screen is open are dropped.
        while (openKey.consumeClick()) {
            if (mc.screen == null) {
                mc.setScreen(new TextureMixerScreen(null));
            }
        }
    }
}
