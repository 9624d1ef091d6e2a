// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

/** All enabled, lowest first: vanilla placeholders, resourcepacks/<name>/, then the finders' packs. */
public class PackRepository {
    private final Path gameDirectory;
    private final List<Consumer<Consumer<Pack>>> finders = new ArrayList<>();
    private List<Pack> selected = List.of();

    public PackRepository(Path gameDirectory) { this.gameDirectory = gameDirectory; }
    public void addPackFinder(Consumer<Consumer<Pack>> finder) { finders.add(finder); }
    public Pack getPack(String id) { return selected.stream().filter(pack -> pack.getId().equals(id)).findFirst().orElse(null); }

    public List<Pack> reload() {
        List<Pack> packs = new ArrayList<>();
        try (Stream<Path> folders = Files.list(Files.createDirectories(gameDirectory.resolve("resourcepacks")))) {
            packs.add(folder("vanilla", "Default", Path.of("stubs/vanilla")));
            folders.filter(folder -> Files.isRegularFile(folder.resolve("pack.mcmeta"))).sorted()
                    .forEach(folder -> packs.add(folder("file/" + folder.getFileName(), "" + folder.getFileName(), folder)));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        finders.forEach(finder -> finder.accept(packs::add));
        return selected = List.copyOf(packs);
    }

    private static Pack folder(String id, String title, Path folder) {
        String description = "";
        try {
            description = JsonParser.parseString(Files.readString(folder.resolve("pack.mcmeta"))).getAsJsonObject().getAsJsonObject("pack").get("description").getAsString();
        } catch (Exception e) {
            // a bad pack.mcmeta: no description
        }
        return new Pack(id, Component.literal(title), Component.literal(description), () -> new FolderPack(id, folder), Pack.Position.TOP);
    }

    /** A folder pack: its files are read from disk on each call. */
    private record FolderPack(String packId, Path root) implements net.minecraft.server.packs.PackResources {
        private static IoSupplier<InputStream> open(Path file) { return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null; }
        public IoSupplier<InputStream> getResource(PackType type, Identifier id) { return open(root.resolve("assets/" + id.getNamespace() + "/" + id.getPath())); }
        public IoSupplier<InputStream> getRootResource(String... path) { return open(root.resolve(String.join("/", path))); }

        public void listResources(PackType type, String namespace, String path, ResourceOutput output) {
            Path base = root.resolve("assets/" + namespace);
            try (Stream<Path> files = Files.walk(base.resolve(path))) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> {
                    Identifier id = Identifier.tryBuild(namespace, "" + base.relativize(file));
                    if (id != null) output.accept(id, open(file));
                });
            } catch (IOException e) {
                // no such folder
            }
        }

        public Set<String> getNamespaces(PackType type) {
            try (Stream<Path> folders = Files.list(root.resolve("assets"))) {
                return new java.util.TreeSet<>(folders.filter(Files::isDirectory).map(folder -> "" + folder.getFileName())
                        .filter(name -> name.matches("[a-z0-9_.-]+")).toList());
            } catch (IOException e) {
                return Set.of();
            }
        }
    }
}
