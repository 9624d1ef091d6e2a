package com.mg37.texturemixer.pack;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.gui.PackLookup;
import com.mg37.texturemixer.scan.ScanManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

/** The mod's own resource pack, on top of the others: serves each picked object's files from the chosen pack. */
public final class PreviewPack implements PackResources {
    private static final PreviewPack INSTANCE = new PreviewPack();
    private static final String SOUND_PREVIEW = "sounds/preview/";
    /** Served file to the id of the pack it is read from, or to the file's bytes. */
    private static volatile Map<Identifier, Object> files = Map.of();
    private static volatile Set<String> namespaces = Set.of(TextureMixer.MOD_ID);
    private static Set<String> baseNamespaces = namespaces;

    private PreviewPack() {
    }

    /** Empties the pack and sets the namespaces it answers for. */
    public static void reset(Set<String> namespaces) {
        files = Map.of();
        Set<String> all = new TreeSet<>(namespaces);
        all.add(TextureMixer.MOD_ID);
        baseNamespaces = Set.copyOf(all);
        PreviewPack.namespaces = baseNamespaces;
    }

    /** The repository entry of the pack. */
    public static Pack pack() {
        return new Pack(TextureMixer.MOD_ID, Component.literal("Texture Mixer"),
                Component.literal("Texture Mixer's picks"), () -> INSTANCE, Pack.Position.TOP);
    }

    /** Refills the served files from the picks and name rules. */
    public static void apply(ScanManager.ScanSnapshot snapshot, Map<String, String> conflicts, Map<String, String> gui,
            Map<String, String> babies, List<TextureMixerConfig.NameRule> names) {
        Map<Identifier, Object> served = new HashMap<>();
        Set<String> keys = new TreeSet<>(conflicts.keySet());
        keys.addAll(gui.keySet());
        keys.addAll(babies.keySet());
        for (String key : keys) {
            ConflictScanner.ConflictObject object = snapshot.conflicts().get(key);
            if (object != null) {
                String main = conflicts.get(key);
                serve(served, main, object.files());
                serve(served, babies.getOrDefault(key, main), object.babyFiles());
                serve(served, gui.getOrDefault(key, main), object.inventoryFiles());
            }
        }
        Map<Identifier, StringBuilder> properties = new LinkedHashMap<>();
        for (TextureMixerConfig.NameRule rule : names) {
            ConflictScanner.ConflictObject object = snapshot.conflicts().get(rule.object);
            if (object == null || rule.name.isBlank()) {
                continue;
            }
            Identifier texture = object.texture();
            String base = texture.getPath().substring(0, texture.getPath().length() - 4);
            Identifier look = texture.withPath(rule.look <= 1 ? base + ".png" : base + rule.look + ".png");
            // A main pick keeps the base file; the other looks only show through rules
            if (object.files().getOrDefault(rule.pack, List.of()).contains(look) && (rule.look > 1 || !served.containsKey(look))) {
                served.put(look, rule.pack);
            }
            StringBuilder text = properties.computeIfAbsent(texture.withPath(base + ".properties"), id -> new StringBuilder());
            int index = (int) text.chars().filter(c -> c == '\n').count() / 2 + 1;
            text.append("skins.").append(index).append('=').append(rule.look).append('\n')
                    .append("name.").append(index).append('=').append(rule.name).append('\n');
        }
        properties.forEach((id, text) -> served.put(id, text.toString().getBytes(StandardCharsets.UTF_8)));
        Set<String> all = new TreeSet<>(baseNamespaces);
        served.keySet().forEach(id -> all.add(id.getNamespace()));
        namespaces = Set.copyOf(all);
        files = Map.copyOf(served);
    }

    private static void serve(Map<Identifier, Object> served, @Nullable String pack, Map<String, List<Identifier>> byPack) {
        if (pack != null) {
            byPack.getOrDefault(pack, List.of()).forEach(file -> served.put(file, pack));
        }
    }

    private static @Nullable PackResources source(Predicate<String> packId) {
        return Minecraft.getInstance().getResourceManager().listPacks()
                .filter(p -> p != INSTANCE && packId.test(p.packId())).findFirst().orElse(null);
    }

    @Override
    public String packId() {
        return TextureMixer.MOD_ID;
    }

    @Override
    public @Nullable IoSupplier<InputStream> getResource(PackType type, Identifier id) {
        if (type != PackType.CLIENT_RESOURCES) {
            return null;
        }
        Object from = files.get(id);
        if (from instanceof byte[] bytes) {
            return () -> new ByteArrayInputStream(bytes);
        }
        if (from instanceof String pack) {
            PackResources source = source(pack::equals);
            return source == null ? null : source.getResource(type, id);
        }
        String path = id.getPath();
        if (!id.getNamespace().equals(TextureMixer.MOD_ID) || !path.startsWith(SOUND_PREVIEW)) {
            return null;
        }
        // sounds/preview/<token>/<ns>/<path> is <ns>:sounds/<path> of the pack with that token
        String[] parts = path.substring(SOUND_PREVIEW.length()).split("/", 3);
        PackResources source = parts.length < 3 ? null : source(pack -> PackLookup.token(pack).equals(parts[0]));
        Identifier file = source == null ? null : Identifier.tryBuild(parts[1], "sounds/" + parts[2]);
        return file == null ? null : source.getResource(type, file);
    }

    @Override
    public void listResources(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
        for (Identifier id : files.keySet()) {
            IoSupplier<InputStream> resource = id.getNamespace().equals(namespace) && id.getPath().startsWith(path + "/")
                    ? getResource(type, id) : null;
            if (resource != null) {
                output.accept(id, resource);
            }
        }
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        return type == PackType.CLIENT_RESOURCES ? namespaces : Set.of();
    }

    @Override
    public @Nullable IoSupplier<InputStream> getRootResource(String... path) {
        return null;
    }
}
