package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

import org.jetbrains.annotations.Nullable;

/** Reads one pack's files ({@code "vanilla"}: the game's); cached until the next reload. */
public final class PackLookup {
    private static final Map<String, PackLookup> CACHE = new HashMap<>();
    private final String token;
    private final PackResources pack;
    private final Map<Identifier, Identifier> textures = new HashMap<>();

    private PackLookup(String id) {
        token = token(id);
        pack = Minecraft.getInstance().getResourceManager().listPacks().filter(p -> p.packId().equals(id)).findFirst().orElse(null);
    }

    /** The lookup of that pack. */
    public static PackLookup of(String packId) { return CACHE.computeIfAbsent(packId, PackLookup::new); }

    /** The file's bytes, or null. */
    public @Nullable byte[] read(Identifier file) {
        var resource = pack == null ? null : pack.getResource(PackType.CLIENT_RESOURCES, file);
        try (InputStream in = resource == null ? null : resource.get()) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The image as texture {@code texturemixer:preview/<token>/<ns>/<path>}, or null. */
    public @Nullable Identifier texture(Identifier file) {
        if (!textures.containsKey(file)) {
            var data = read(file);
            var id = data == null ? null : TextureMixer.id("preview/" + token + "/" + file.getNamespace() + "/" + file.getPath());
            try {
                if (id != null) Minecraft.getInstance().getTextureManager().register(id, new DynamicTexture(id::toString, NativeImage.read(new ByteArrayInputStream(data))));
            } catch (IOException e) {
                id = null;
            }
            textures.put(file, id);
        }
        return textures.get(file);
    }

    /** The pack id as a path segment (lower case, {@code _} for others). */
    public static String token(String packId) { return packId.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_"); }

    /** Forgets all lookups and their textures. */
    public static void clear() {
        CACHE.values().forEach(l -> l.textures.values().forEach(t -> { if (t != null) Minecraft.getInstance().getTextureManager().release(t); }));
        CACHE.clear();
    }
}
