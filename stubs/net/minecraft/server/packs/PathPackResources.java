// Stand-in for Minecraft's PathPackResources (only the members Texture Mixer calls); not the game's code.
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

import org.jetbrains.annotations.Nullable;

public class PathPackResources implements PackResources {
    private final String id;
    private final Path root;

    public PathPackResources(String id, Path root) {
        this.id = id;
        this.root = root;
    }

    @Override public String packId() { return id; }
    private static @Nullable IoSupplier<InputStream> open(Path file) { return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null; }
    @Override public @Nullable IoSupplier<InputStream> getResource(PackType type, Identifier id) { return open(root.resolve(type.getDirectory() + "/" + id.getNamespace() + "/" + id.getPath())); }
    @Override public @Nullable IoSupplier<InputStream> getRootResource(String... path) { return open(root.resolve(String.join("/", path))); }

    @Override
    public void listResources(PackType type, String namespace, String path, ResourceOutput output) {
        Path base = root.resolve(type.getDirectory()).resolve(namespace);
        try (Stream<Path> files = Files.walk(base.resolve(path))) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> {
                Identifier id = Identifier.tryBuild(namespace, base.relativize(file).toString().replace('\\', '/'));
                if (id != null) {
                    output.accept(id, open(file));
                }
            });
        } catch (IOException e) {
            // no such folder
        }
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        Set<String> result = new TreeSet<>();
        try (Stream<Path> dirs = Files.list(root.resolve(type.getDirectory()))) {
            dirs.filter(Files::isDirectory).map(d -> d.getFileName().toString()).filter(ns -> ns.matches("[a-z0-9_.-]+")).forEach(result::add);
        } catch (IOException e) {
            // no assets folder
        }
        return result;
    }
}
