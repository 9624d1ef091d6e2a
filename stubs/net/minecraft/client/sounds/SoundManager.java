// Stand-in for Minecraft's SoundManager (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.sounds;

import java.io.InputStream;
import java.util.zip.CRC32;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

/** Plays instantly: prints {@code [sound] <file> from <pack> (<n> bytes, <crc32>)}, or {@code [sound] <id>} when no file. */
public class SoundManager {
    public void stop(SoundInstance sound) { }
    public boolean isActive(SoundInstance sound) { return false; }

    public void play(SoundInstance sound) {
        Identifier id = sound.getIdentifier();
        Identifier file = id.withPath("sounds/" + id.getPath() + ".ogg");
        String found = describe(file);
        System.out.println("[sound] " + (found.endsWith(" missing") ? id : found));
    }

    /** Host only: {@code <file> from <pack> (<n> bytes, <crc32>)}, or {@code <file> missing}. */
    public static String describe(Identifier file) {
        Resource resource = Minecraft.getInstance().getResourceManager().getResource(file).orElse(null);
        try (InputStream in = resource == null ? null : resource.open()) {
            if (in == null) {
                return file + " missing";
            }
            byte[] bytes = in.readAllBytes();
            CRC32 crc = new CRC32();
            crc.update(bytes);
            return String.format("%s from %s (%d bytes, %08x)", file, resource.sourcePackId(), bytes.length, crc.getValue());
        } catch (Exception e) {
            return file + " unreadable: " + e;
        }
    }
}
