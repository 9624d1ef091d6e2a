/*
 * Serves chosen files from other loaded packs under one top-priority pack. The static files map
 * sends each identifier either to a pack id, whose pack then supplies the bytes, or to a
 * StringBuilder of generated properties text. apply rebuilds that map from a scan snapshot and the
 * picks, and reset empties it. getResource and listResources read only that map, plus the
 * sound-preview ids matched by SOUND, so callers reload resources after apply, as ScanManager
 * does. All instances share this static state.
 */
package com.mg37.texturemixer.pack;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.config.TextureMixerConfig.NameRule;
import com.mg37.texturemixer.gui.PackLookup;
import com.mg37.texturemixer.scan.ScanManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.Nullable;

/** The mod's top pack: serves picked files. */
public final class PreviewPack implements PackResources {
    /**
     * Groups are a pack token, a namespace and a path under sounds;
     * texturemixer:sounds/preview/abc/minecraft/mob/cow/say1.ogg gives abc, minecraft and
     * mob/cow/say1.ogg.
     */
    private static final Pattern SOUND = Pattern.compile("texturemixer:sounds/preview/([^/]+)/([^/]+)/(.+)");
    // File to pack id or text.
    private static volatile Map<Identifier, Object> files = Map.of();
    /**
     * Extra namespaces reported even when no served file uses them; getNamespaces merges them with
     * those of the served files.
     */
    private static Set<String> namespaces = Set.of();

    /** Empties the pack; sets its namespaces. */
    public static void reset(Set<String> namespaces) {
        PreviewPack.namespaces = namespaces;
        files = Map.of();
    }

    /** Repository entry. */
    public static Pack pack() {
        // TOP places it above the other packs so its files win; each opened instance reads the
        // same static maps.
        return new Pack(TextureMixer.MOD_ID, Component.literal("Texture Mixer"), Component.literal("Texture Mixer's picks"), PreviewPack::new, Pack.Position.TOP);
    }

    /** Serves these picks and name rules. */
    public static void apply(ScanManager.ScanSnapshot snapshot, Map<String, String> conflicts, Map<String, String> gui,
            Map<String, String> babies, List<NameRule> names) {
        // Built locally and published only at the end, so getResource never sees a half-filled
        // map.
        Map<Identifier, Object> served = new HashMap<>();
        for (var object : snapshot.conflicts().all()) {
            String key = object.key(), main = conflicts.get(key);
            serve(served, main, object.files());
            // Baby and inventory files fall back to the main pick, and being put after the main
            // files they win if the same file appears twice.
            serve(served, babies.getOrDefault(key, main), object.babyFiles());
            serve(served, gui.getOrDefault(key, main), object.inventoryFiles());
        }
        for (var rule : names) {
            var object = snapshot.conflicts().get(rule.object);
            if (object == null || rule.name.isBlank()) continue;
            var texture = object.texture();
            // For textures/entity/cow/cow.png and look 3 this gives textures/entity/cow/cow3.png;
            // a look of 1 or less names the base file itself.
            String path = texture.getPath().replaceFirst("\\.png$", "");
            var look = texture.withPath(path + (rule.look > 1 ? rule.look : "") + ".png");
            // A main pick keeps its base file
            if (object.files().getOrDefault(rule.pack, List.of()).contains(look) && (rule.look > 1 || !served.containsKey(look))) served.put(look, rule.pack);
            // OptiFine/ETF random entity properties
            var text = (StringBuilder) served.computeIfAbsent(texture.withPath(path + ".properties"), id -> new StringBuilder());
            // Each rule adds two lines, so the index is the line count halved plus one: empty text
            // splits to one empty string, giving 1; after skins.1=2 and name.1=Bob it gives 2.
            // %1$d repeats that index.
            text.append("skins.%d=%d\nname.%1$d=%s\n".formatted(text.toString().split("\n").length / 2 + 1, rule.look, rule.name));
        }
        files = served;
    }

    private static void serve(Map<Identifier, Object> to, String pack, Map<String, List<Identifier>> files) {
        // A pack with no files for this object adds nothing.
        files.getOrDefault(pack, List.of()).forEach(file -> to.put(file, pack));
    }

    @Override public String packId() { return TextureMixer.MOD_ID; }

    @Override
    public @Nullable IoSupplier<InputStream> getResource(PackType type, Identifier id) {
        Object from = files.get(id);
        // Generated text is read afresh on each open, so later appends show up.
        if (from instanceof StringBuilder text) return () -> new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8));
        var matcher = SOUND.matcher(id.toString());
        boolean sound = from == null && matcher.matches();
        // The sound case is tried only for ids not in the map; an invalid namespace or path makes
        // tryBuild give null, and the lookup returns null.
        var file = sound ? Identifier.tryBuild(matcher.group(2), "sounds/" + matcher.group(3)) : from == null ? null : id;
        // PreviewPack instances are skipped so a lookup never comes back to this pack; the first
        // pack whose id, or token for sounds, matches supplies the file, else the result is null.
        return file == null ? null : Minecraft.getInstance().getResourceManager().listPacks()
                .filter(pack -> !(pack instanceof PreviewPack) && (sound ? PackLookup.token(pack.packId()).equals(matcher.group(1)) : pack.packId().equals(from)))
                .findFirst().map(pack -> pack.getResource(type, file)).orElse(null);
    }

    @Override
    public void listResources(PackType type, String namespace, String path, ResourceOutput output) {
        files.keySet().forEach(id -> {
            // The trailing slash keeps a folder like mob from matching mobs; going through
            // getResource lists only entries whose source pack still has the file.
            var resource = id.getNamespace().equals(namespace) && id.getPath().startsWith(path + "/") ? getResource(type, id) : null;
            if (resource != null) output.accept(id, resource);
        });
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        // A new set on each call, so callers cannot change namespaces through it.
        Set<String> all = new HashSet<>(namespaces);
        files.keySet().forEach(id -> all.add(id.getNamespace()));
        return all;
    }

    @Override public @Nullable IoSupplier<InputStream> getRootResource(String... path) { return null; }
}
