/*
 * Caches one texture per resource pack id. icon loads on the first request by reading the pack's
 * root pack.png and registering it through PackLookup, or falls back to the shared unknown-pack
 * texture. clear releases what was registered and empties the cache, so the next icon call loads
 * again. tooltip builds the title line plus the pack's gray, wrapped description.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

/** Pack icons as textures, loaded once. */
public final class PackIcons {
    private static final Identifier UNKNOWN = Identifier.withDefaultNamespace("textures/misc/unknown_pack.png");
    /**
     * Keyed by pack id. The placeholder is stored too, so a pack without a usable icon is not
     * retried until clear.
     */
    private static final Map<String, Identifier> ICONS = new HashMap<>();

    private PackIcons() { }

    /** Icon texture, or a placeholder. */
    public static Identifier icon(String pack) { return ICONS.computeIfAbsent(pack, PackIcons::load); }

    private static Identifier load(String id) {
        var pack = Minecraft.getInstance().getResourcePackRepository().getPack(id);
        if (pack != null) {
            // try-with-resources closes the pack resources and, below, the image stream once
            // registration returns.
            try (var resources = pack.open()) {
                var png = resources.getRootResource("pack.png");
                if (png != null) {
                    try (var in = png.get()) {
                        // The texture id is a texturemixer id built from PackLookup.token of the
                        // pack id, and it is what computeIfAbsent caches.
                        return PackLookup.register(TextureMixer.id("pack_icon/" + PackLookup.token(id)), in);
                    }
                }
            } catch (Exception error) {
                // Any failure while opening or reading falls through to the placeholder after
                // logging.
                TextureMixer.LOGGER.warn("Could not load the icon of pack {}", id, error);
            }
        }
        // Reached when the pack is unknown, has no pack.png, or failed to load.
        return UNKNOWN;
    }

    /** Releases the icons; they reload on use. */
    public static void clear() {
        // The placeholder is skipped because load never registered it.
        ICONS.values().stream().filter(texture -> texture != UNKNOWN).forEach(Minecraft.getInstance().getTextureManager()::release);
        ICONS.clear();
    }

    /** Tooltip: title, then description. */
    public static List<FormattedCharSequence> tooltip(Font font, String pack, String title) {
        List<FormattedCharSequence> lines = new ArrayList<>(List.of(Component.literal(title).getVisualOrderText()));
        var found = Minecraft.getInstance().getResourcePackRepository().getPack(pack);
        if (found != null) {
            // The description is copied so it can be styled gray, then wrapped at 200 pixels. The
            // title line above is not wrapped.
            lines.addAll(font.split(found.getDescription().copy().withStyle(ChatFormatting.GRAY), 200));
        }
        return lines;
    }
}
