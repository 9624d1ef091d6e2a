// Minecraft stand-in.
package net.minecraft.server.packs.resources;

import java.io.InputStream;

import net.minecraft.server.packs.PackResources;

public record ResourceManager(java.util.List<PackResources> packs) {
    public java.util.stream.Stream<PackResources> listPacks() { return packs.stream(); }

    /** Host: which pack serves the file now, its size and a hash. */
    public String describe(net.minecraft.resources.Identifier file) {
        // Scans from the last pack down, so later packs win.
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> found = packs.get(i).getResource(net.minecraft.server.packs.PackType.CLIENT_RESOURCES, file);
            if (found != null) try (InputStream input = found.get()) {
                byte[] bytes = input.readAllBytes();
                return String.format("%s from %s (%d bytes, %08x)", file, packs.get(i).packId(), bytes.length, java.util.Arrays.hashCode(bytes));
            } catch (Exception e) {
                return file + " unreadable: " + e;
            }
        }
        return file + " missing";
    }
}
