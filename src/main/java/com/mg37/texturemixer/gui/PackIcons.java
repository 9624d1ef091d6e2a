package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.util.Ids;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.IoSupplier;

/** The packs' pack.png icons as textures, loaded once each. */
public final class PackIcons {
    private static final Identifier UNKNOWN = Ids.of("minecraft", "textures/misc/unknown_pack.png");
    private static final Map<String, Identifier> ICONS = new HashMap<>();

    private PackIcons() {
    }

    /** The texture of the pack's icon; a blank placeholder when it has none. */
    public static Identifier icon(String pack) {
        return ICONS.computeIfAbsent(pack, PackIcons::load);
    }

    private static Identifier load(String id) {
        Pack pack = Minecraft.getInstance().getResourcePackRepository().getPack(id);
        if (pack == null) {
            return UNKNOWN;
        }
        PackResources resources = pack.open();
        try {
            IoSupplier<InputStream> png = resources.getRootResource("pack.png");
            if (png == null) {
                return UNKNOWN;
            }
            NativeImage image;
            try (InputStream in = png.get()) {
                image = NativeImage.read(in);
            }
            Identifier texture = TextureMixer.id("pack_icon/" + PackLookup.token(id));
            Minecraft.getInstance().getTextureManager().register(texture, new DynamicTexture(() -> "pack icon " + id, image));
            return texture;
        } catch (Exception e) {
            TextureMixer.LOGGER.warn("Could not load the icon of pack {}", id, e);
            return UNKNOWN;
        } finally {
            resources.close();
        }
    }

    /** Releases the loaded icons; they load again on next use. */
    public static void clear() {
        ICONS.values().stream().filter(texture -> texture != UNKNOWN)
                .forEach(texture -> Minecraft.getInstance().getTextureManager().release(texture));
        ICONS.clear();
    }

    /** Tooltip lines of a pack: its title, then its description. */
    public static List<Component> tooltip(Font font, String pack, String title) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.literal(title));
        Pack found = Minecraft.getInstance().getResourcePackRepository().getPack(pack);
        if (found != null) {
            font.split(found.getDescription().copy().withStyle(ChatFormatting.GRAY), 200).forEach(lines::add);
        }
        return lines;
    }
}
