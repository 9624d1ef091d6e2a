// Stand-in for Minecraft's SimpleTexture (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

import org.jetbrains.annotations.Nullable;

/** Loaded from the resource manager when made; {@code image} stays null when missing or unreadable. */
public class SimpleTexture extends AbstractTexture {
    public @Nullable NativeImage image;

    public SimpleTexture(Identifier location) {
        Resource resource = Minecraft.getInstance().getResourceManager().getResource(location).orElse(null);
        try (InputStream in = resource == null ? null : resource.open()) {
            image = in == null ? null : NativeImage.read(in);
        } catch (IOException e) {
            image = null;
        }
    }
}
