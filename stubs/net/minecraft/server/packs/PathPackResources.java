// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;

public record PathPackResources(String packId, Path root) implements PackResources {
    private static IoSupplier<InputStream> open(Path file) { return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null; }
    public IoSupplier<InputStream> getResource(PackType type, Identifier id) { return open(root.resolve("assets/" + id.getNamespace() + "/" + id.getPath())); }
    public IoSupplier<InputStream> getRootResource(String... path) { return open(root.resolve(String.join("/", path))); }

    public void listResources(PackType type, String ns, String path, ResourceOutput out) {
        Path base = root.resolve("assets/" + ns);
        try (Stream<Path> files = Files.walk(base.resolve(path))) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> {
                Identifier id = Identifier.tryBuild(ns, "" + base.relativize(f));
                if (id != null) out.accept(id, open(f));
            });
        } catch (IOException e) {
            // no such folder
        }
    }

    public Set<String> getNamespaces(PackType type) {
        try (Stream<Path> dirs = Files.list(root.resolve("assets"))) {
            return new TreeSet<>(dirs.filter(Files::isDirectory).map(d -> "" + d.getFileName()).filter(ns -> ns.matches("[a-z0-9_.-]+")).toList());
        } catch (IOException e) {
            return Set.of();
        }
    }
}
