/*
 * Gives file access to one resource pack by id, with one instance per id kept in a static cache
 * until clear. read fetches a client resource's raw bytes; texture decodes a PNG, registers it
 * with the texture manager under a per-pack preview id and remembers the result, storing failures
 * as null. clear releases every registered texture and empties the cache.
 */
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

/** A pack's files ("vanilla": the game's), cached until reload. */
public final class PackLookup {
    /**
     * Shared by all callers; of creates an entry on first use.
     */
    private static final Map<String, PackLookup> CACHE = new HashMap<>();
    private final String token;
    private final PackResources pack;
    private final Map<Identifier, Identifier> textures = new HashMap<>();

    private PackLookup(String id) {
        // Lowercases and replaces other characters, so "file/My Pack.zip" becomes
        // file_my_pack.zip.
        token = token(id);
        // Null when no loaded pack has this id, after which read always returns null.
        pack = Minecraft.getInstance().getResourceManager().listPacks().filter(pack -> pack.packId().equals(id)).findFirst().orElse(null);
    }

    /** The pack's lookup. */
    public static PackLookup of(String packId) { return CACHE.computeIfAbsent(packId, PackLookup::new); }

    /** File bytes, or null. */
    public @Nullable byte[] read(Identifier file) {
        var resource = pack == null ? null : pack.getResource(PackType.CLIENT_RESOURCES, file);
        // try-with-resources accepts a null stream, so a missing file just returns null.
        try (InputStream input = resource == null ? null : resource.get()) {
            return input == null ? null : input.readAllBytes();
        } catch (IOException error) {
            return null;
        }
    }

    /** The image as a texture, or null. */
    public @Nullable Identifier texture(Identifier file) {
        // containsKey rather than get keeps cached null failures from being retried.
        if (!textures.containsKey(file)) {
            // For token my_pack and minecraft:textures/block/stone.png the path is
            // preview/my_pack/minecraft/textures/block/stone.png.
            var id = TextureMixer.id("preview/" + token + "/" + file.getNamespace() + "/" + file.getPath());
            try {
                // A missing file makes read return null, and the stream constructor's
                // NullPointerException is caught here.
                register(id, new ByteArrayInputStream(read(file)));
            } catch (IOException | NullPointerException error) {
                id = null;
            }
            textures.put(file, id);
        }
        return textures.get(file);
    }

    /** Registers a PNG as the texture {@code id}. */
    static Identifier register(Identifier id, InputStream input) throws IOException {
        Minecraft.getInstance().getTextureManager().register(id, new DynamicTexture(id::toString, NativeImage.read(input)));
        return id;
    }

    /** Pack id as a path segment. */
    public static String token(String packId) { return packId.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_"); }

    /** Drops all lookups and textures. */
    public static void clear() {
        // Null entries mark failures and have nothing to release.
        CACHE.values().forEach(lookup -> lookup.textures.values().forEach(texture -> { if (texture != null) Minecraft.getInstance().getTextureManager().release(texture); }));
        CACHE.clear();
    }
}
