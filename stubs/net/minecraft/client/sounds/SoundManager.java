// Stand-in for Minecraft, not its code.
package net.minecraft.client.sounds;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class SoundManager {
    public void stop(SoundInstance s) { }
    public boolean isActive(SoundInstance s) { return false; }

    public void play(SoundInstance s) {
        Identifier id = s.getIdentifier();
        String found = describe(id.withPath("sounds/" + id.getPath() + ".ogg"));
        System.out.println("[sound] " + (found.endsWith(" missing") ? id : found));
    }

    /** Host: which pack serves the file now. */
    public static String describe(Identifier file) {
        List<PackResources> packs = Minecraft.getInstance().getResourceManager().packs();
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> found = packs.get(i).getResource(PackType.CLIENT_RESOURCES, file);
            if (found != null) try (InputStream in = found.get()) {
                byte[] b = in.readAllBytes();
                return String.format("%s from %s (%d bytes, %08x)", file, packs.get(i).packId(), b.length, Arrays.hashCode(b));
            } catch (Exception e) {
                return file + " unreadable: " + e;
            }
        }
        return file + " missing";
    }
}
