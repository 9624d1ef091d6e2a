// Stand-in for Minecraft's PackRepository (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PathPackResources;

import org.jetbrains.annotations.Nullable;

/** All enabled, lowest first: vanilla, resourcepacks/<name>/ by name, the sources' packs (TOP on top, BOTTOM above vanilla). */
public class PackRepository {
    private final Path gameDir;
    private final List<RepositorySource> sources = new ArrayList<>();
    private List<Pack> selected = List.of();

    public PackRepository(Path gameDir) { this.gameDir = gameDir; }

    /** NeoForge's addition. */
    public void addPackFinder(RepositorySource source) { sources.add(source); }
    public Collection<Pack> getSelectedPacks() { return selected; }
    public @Nullable Pack getPack(String id) { return selected.stream().filter(p -> p.getId().equals(id)).findFirst().orElse(null); }

    public void reload() {
        Path vanilla = gameDir.resolve("vanilla");
        writeVanilla(vanilla);
        List<Pack> packs = new ArrayList<>(List.of(folder("vanilla", "Default", vanilla)));
        try (Stream<Path> dirs = Files.list(gameDir.resolve("resourcepacks"))) {
            dirs.filter(p -> Files.isRegularFile(p.resolve("pack.mcmeta"))).sorted()
                    .forEach(p -> packs.add(folder("file/" + p.getFileName(), p.getFileName().toString(), p)));
        } catch (IOException e) {
            // no resourcepacks folder
        }
        List<Pack> top = new ArrayList<>();
        sources.forEach(s -> s.loadPacks(p -> {
            if (p.getDefaultPosition() == Pack.Position.TOP) {
                top.add(p);
            } else {
                packs.add(1, p);
            }
        }));
        packs.addAll(top);
        selected = List.copyOf(packs);
    }

    private static Pack folder(String id, String title, Path dir) {
        String text = "";
        try {
            JsonElement d = JsonParser.parseString(Files.readString(dir.resolve("pack.mcmeta"))).getAsJsonObject().getAsJsonObject("pack").get("description");
            text = d.isJsonPrimitive() ? d.getAsString() : d.isJsonObject() && d.getAsJsonObject().has("text") ? d.getAsJsonObject().get("text").getAsString() : d.toString();
        } catch (IOException | RuntimeException e) {
            // no or bad description
        }
        return new Pack(id, Component.literal(title), Component.literal(text), () -> new PathPackResources(id, dir), Pack.Position.TOP);
    }

    /** Writes the placeholder files that are absent. */
    private static void writeVanilla(Path dir) {
        String faces = "";
        for (String f : new String[] { "down", "up", "north", "south", "west", "east" }) {
            faces += (faces.isEmpty() ? "" : ",") + "\"" + f + "\":{\"texture\":\"#all\",\"cullface\":\"" + f + "\"}";
        }
        String m = "assets/minecraft/models/";
        String[] files = { "pack.mcmeta", "{\"pack\":{\"pack_format\":64,\"description\":\"The default look and feel of Minecraft\"}}",
            m + "block/cube_all.json", "{\"elements\":[{\"from\":[0,0,0],\"to\":[16,16,16],\"faces\":{" + faces + "}}]}",
            m + "block/stone.json", "{\"parent\":\"block/cube_all\",\"textures\":{\"all\":\"block/stone\"}}",
            m + "item/stone.json", "{\"parent\":\"block/stone\"}",
            m + "item/diamond.json", "{\"parent\":\"item/generated\",\"textures\":{\"layer0\":\"item/diamond\"}}",
            "assets/minecraft/sounds/mob/pig/say1.ogg", "OggS" };
        try {
            for (int i = 0; i < files.length; i += 2) {
                Path file = dir.resolve(files[i]);
                if (!Files.exists(file)) {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, files[i + 1]);
                }
            }
            for (String png : "block/stone item/diamond entity/pig/temperate_pig entity/pig/cold_pig entity/pig/warm_pig entity/player/wide/steve".split(" ")) {
                File file = dir.resolve("assets/minecraft/textures/" + png + ".png").toFile();
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
