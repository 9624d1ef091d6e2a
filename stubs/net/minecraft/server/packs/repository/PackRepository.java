// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PathPackResources;

/** All enabled, lowest first: vanilla placeholders, resourcepacks/<name>/, then the finders' packs. */
public class PackRepository {
    private static final byte[] BLANK_PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private final Path dir;
    private final List<RepositorySource> sources = new ArrayList<>();
    private List<Pack> selected = List.of();

    public PackRepository(Path dir) { this.dir = dir; }
    public void addPackFinder(RepositorySource source) { sources.add(source); }
    public Pack getPack(String id) { return selected.stream().filter(p -> p.getId().equals(id)).findFirst().orElse(null); }

    public List<Pack> reload() {
        List<Pack> packs = new ArrayList<>(List.of(folder("vanilla", "Default", writeVanilla(dir.resolve("vanilla")))));
        try (Stream<Path> dirs = Files.list(dir.resolve("resourcepacks"))) {
            dirs.filter(p -> Files.isRegularFile(p.resolve("pack.mcmeta"))).sorted().forEach(p -> packs.add(folder("file/" + p.getFileName(), "" + p.getFileName(), p)));
        } catch (IOException e) {
            // no resourcepacks folder
        }
        sources.forEach(s -> s.loadPacks(packs::add));
        return selected = List.copyOf(packs);
    }

    private static Pack folder(String id, String title, Path dir) {
        String text = "";
        try {
            JsonElement d = JsonParser.parseString(Files.readString(dir.resolve("pack.mcmeta"))).getAsJsonObject().getAsJsonObject("pack").get("description");
            text = (d.isJsonObject() ? d.getAsJsonObject().get("text") : d).getAsString();
        } catch (IOException | RuntimeException e) {
            // no or bad description
        }
        return new Pack(id, Component.literal(title), Component.literal(text), () -> new PathPackResources(id, dir), Pack.Position.TOP);
    }

    private static Path writeVanilla(Path dir) {
        String m = "assets/minecraft/models/", faces = "";
        for (String f : "down up north south west east".split(" ")) faces += ",\"" + f + "\":{\"texture\":\"#all\",\"cullface\":\"" + f + "\"}";
        String[] files = { "pack.mcmeta", "{\"pack\":{\"description\":\"The default look and feel of Minecraft\"}}",
            m + "block/cube_all.json", "{\"elements\":[{\"from\":[0,0,0],\"to\":[16,16,16],\"faces\":{" + faces.substring(1) + "}}]}",
            m + "block/stone.json", "{\"parent\":\"block/cube_all\",\"textures\":{\"all\":\"block/stone\"}}",
            m + "item/stone.json", "{\"parent\":\"block/stone\"}",
            m + "item/diamond.json", "{\"parent\":\"item/generated\",\"textures\":{\"layer0\":\"item/diamond\"}}",
            "assets/minecraft/sounds/mob/pig/say1.ogg", "OggS" };
        for (int i = 0; i < files.length; i += 2) write(dir.resolve(files[i]), files[i + 1].getBytes());
        for (String png : "block/stone item/diamond entity/pig/temperate_pig entity/pig/cold_pig entity/pig/warm_pig entity/player/wide/steve".split(" ")) {
            write(dir.resolve("assets/minecraft/textures/" + png + ".png"), BLANK_PNG);
        }
        return dir;
    }

    private static void write(Path file, byte[] data) {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
