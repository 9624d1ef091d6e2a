package com.mg37.texturemixer.conflict;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

import org.jetbrains.annotations.Nullable;

/** Groups the packs' files into objects, each with the packs providing it. */
public final class ConflictScanner {
    private static final Pattern LOOK = Pattern.compile("(.*\\D)(\\d{1,6})");

    /** Scans the packs (lowest priority first). */
    public static Conflicts scan(List<PackResources> packs) {
        var ids = new ArrayList<String>();
        var found = new ArrayList<Found>();
        var models = new HashMap<String, Identifier>();
        for (var pack : packs) {
            String id = pack.packId();
            ids.add(0, id);
            for (var ns : pack.getNamespaces(PackType.CLIENT_RESOURCES)) {
                for (var c : Category.values()) pack.listResources(PackType.CLIENT_RESOURCES, ns, c.folder, (file, in) -> {
                    String path = file.getPath();
                    if (!path.endsWith(c.ext())) return;
                    String name = path.substring(c.folder.length() + 1, path.length() - 4);
                    boolean gear = c == Category.ENTITIES && name.startsWith("equipment/");
                    String armor = gear ? name.replaceFirst("^equipment/humanoid(_leggings)?/", "armor/") : name;
                    if (!gear || !armor.equals(name)) found.add(new Found(id, gear ? Category.ITEMS : c, ns, armor, file));
                });
                pack.listResources(PackType.CLIENT_RESOURCES, ns, "models/item", (file, in) -> models.put(id + "|" + file, file));
            }
        }
        var bases = new HashSet<String>();
        found.forEach(f -> bases.add(f.key(f.name)));
        // Base files before their looks, looks ascending
        found.sort(Comparator.comparing((Found f) -> f.id.getPath().length()).thenComparing(f -> f.id.getPath()));
        Map<String, ConflictObject> objects = new TreeMap<>();
        for (var f : found) {
            var m = LOOK.matcher(f.name);
            int look = f.c != Category.SOUNDS && m.matches() && bases.contains(f.key(m.group(1))) ? Math.max(1, Integer.parseInt(m.group(2))) : 1;
            String name = look > 1 ? m.group(1) : f.name, adult = name.replaceFirst("_baby$", "");
            boolean baby = f.c == Category.ENTITIES && !adult.equals(name) && bases.contains(f.key(adult));
            var o = objects.computeIfAbsent(f.key(baby ? adult : name), k -> new ConflictObject(k, f.c, f.ns,
                    k.substring(k.indexOf(':') + 1), new ArrayList<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>()));
            list(baby ? o.babyFiles : o.files, f.pack).add(f.id);
            if (!baby && !list(o.looks, f.pack).contains(look)) list(o.looks, f.pack).add(look);
        }
        for (var o : objects.values()) {
            for (var p : ids) {
                // Blocks' and items' inventory models
                var model = models.get(p + "|" + o.namespace + ":models/item/" + o.name + ".json");
                if (model != null && o.category.ordinal() < 2) list(o.inventoryFiles, p).add(model);
                if (o.files.containsKey(p) || o.babyFiles.containsKey(p) || o.inventoryFiles.containsKey(p)) o.sources.add(p);
            }
        }
        return new Conflicts(objects, ids);
    }

    private static <T> List<T> list(Map<String, List<T>> byPack, String pack) { return byPack.computeIfAbsent(pack, k -> new ArrayList<>()); }

    private record Found(String pack, Category c, String ns, String name, Identifier id) {
        String key(String name) { return c.id() + "/" + ns + ":" + name; }
    }

    /** One object; maps by pack id; files: look 1, then looks ascending. */
    public record ConflictObject(String key, Category category, String namespace, String name, List<String> sources,
            Map<String, List<Identifier>> files, Map<String, List<Integer>> looks,
            Map<String, List<Identifier>> babyFiles, Map<String, List<Identifier>> inventoryFiles) {
        /** The main file (look 1). */
        public Identifier texture() {
            return Identifier.fromNamespaceAndPath(namespace, (category == Category.ITEMS && name.startsWith("armor/")
                    ? "textures/entity/equipment/humanoid" + name.substring(5) : category.folder + "/" + name) + category.ext());
        }

        /** Whether several packs provide it. */
        public boolean isConflict() { return sources.size() > 1; }
    }

    /** Objects by key; pack ids, highest priority first. */
    public record Conflicts(Map<String, ConflictObject> objects, List<String> packs) {
        /** The object with that key, or null. */
        public @Nullable ConflictObject get(String key) { return objects.get(key); }

        /** Every object, sorted by key. */
        public List<ConflictObject> all() { return List.copyOf(objects.values()); }

        /** One category's objects, sorted by key. */
        public List<ConflictObject> of(Category c) { return all().stream().filter(o -> o.category == c).toList(); }

        /** Renames unknown pick keys whose {@code ns:name} is one object's in another category. */
        public void renameMovedPicks(Map<String, String> picks) {
            for (String key : List.copyOf(picks.keySet())) {
                var moved = objects.keySet().stream().filter(k -> !objects.containsKey(key) && id(k).equals(id(key))).toList();
                if (moved.size() == 1) picks.putIfAbsent(moved.get(0), picks.remove(key));
            }
        }

        private static String id(String key) { return key.substring(key.indexOf('/') + 1); }
    }
}
