package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

/** Reads files of one pack ({@code "vanilla"} = the game's own assets); cached per pack until the next resource reload. */
public final class PackLookup {
    private static final Map<String, PackLookup> CACHE = new HashMap<>();

    private final String packId;
    private final @Nullable PackResources pack;
    private final Map<Identifier, Optional<Identifier>> textures = new HashMap<>();

    private PackLookup(String packId) {
        this.packId = packId;
        this.pack = Minecraft.getInstance().getResourceManager().listPacks()
                .filter(p -> p.packId().equals(packId)).findFirst().orElse(null);
    }

    /** The lookup of that pack. */
    public static PackLookup of(String packId) {
        return CACHE.computeIfAbsent(packId, PackLookup::new);
    }

    /** The file's bytes, or null when the pack lacks it. */
    public @Nullable byte[] read(Identifier file) {
        IoSupplier<InputStream> resource = pack == null ? null : pack.getResource(PackType.CLIENT_RESOURCES, file);
        if (resource == null) {
            return null;
        }
        try (InputStream in = resource.get()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The file as a texture registered under {@code texturemixer:preview/<token>/<ns>/<path>}, or null when missing or not an image. */
    public @Nullable Identifier texture(Identifier file) {
        return textures.computeIfAbsent(file, f -> {
            byte[] data = read(f);
            if (data == null) {
                return Optional.empty();
            }
            try {
                NativeImage image = NativeImage.read(new ByteArrayInputStream(data));
                Identifier id = TextureMixer.id("preview/" + token(packId) + "/" + f.getNamespace() + "/" + f.getPath());
                Minecraft.getInstance().getTextureManager().register(id, new DynamicTexture(id::toString, image));
                return Optional.of(id);
            } catch (IOException e) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    /** The pack id as an identifier path segment: lower case, other characters as {@code _}. */
    public static String token(String packId) {
        return packId.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_");
    }

    /** Forgets every lookup and releases its textures. */
    public static void clear() {
        for (PackLookup lookup : CACHE.values()) {
            lookup.textures.values().forEach(id -> id.ifPresent(Minecraft.getInstance().getTextureManager()::release));
        }
        CACHE.clear();
    }
}
