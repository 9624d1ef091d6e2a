/*
 * Walks resource packs and groups their client texture and sound files into objects keyed by
 * category, namespace and name. For each object it records which packs supply main files, numbered
 * looks, baby textures and inventory item models. A first pass collects matching files and item
 * models per pack. A second pass sorts the files so base names come before numbered looks and
 * builds ConflictObjects in a key-sorted map. A last pass fills each object's source packs,
 * highest priority first.
 */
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

/** Groups pack files into objects. */
public final class ConflictScanner {
    /**
     * Splits a name that ends in one to six digits after a non-digit, e.g. zombie2 into zombie and
     * 2. A name made only of digits does not match.
     */
    private static final Pattern LOOK = Pattern.compile("(.*\\D)(\\d{1,6})");

    /** Scans packs (lowest priority first). */
    public static Conflicts scan(List<PackResources> packs) {
        var ids = new ArrayList<String>();
        var files = new ArrayList<Found>();
        var models = new HashMap<String, Identifier>();
        for (var pack : packs) {
            String id = pack.packId();
            // Inserting at the front reverses the scan order, so ids runs from highest priority to
            // lowest, and source lists later follow that order.
            ids.add(0, id);
            for (var namespace : pack.getNamespaces(PackType.CLIENT_RESOURCES)) {
                for (var category : Category.values()) pack.listResources(PackType.CLIENT_RESOURCES, namespace, category.folder, (file, input) -> {
                    String path = file.getPath();
                    if (!path.endsWith(category.extension())) return;
                    // Drops the folder, its slash and the four-character extension, e.g.
                    // textures/block/stone.png becomes stone.
                    String name = path.substring(category.folder.length() + 1, path.length() - 4);
                    boolean gear = category == Category.ENTITIES && name.startsWith("equipment/");
                    // Humanoid equipment textures are filed as item objects under armor/. Other
                    // equipment subfolders are left unchanged and so are skipped by the check
                    // below.
                    String armor = gear ? name.replaceFirst("^equipment/humanoid(_leggings)?/", "armor/") : name;
                    if (!gear || !armor.equals(name)) files.add(new Found(id, gear ? Category.ITEMS : category, namespace, armor, file));
                });
                pack.listResources(PackType.CLIENT_RESOURCES, namespace, "models/item", (file, input) -> models.put(id + "|" + file, file));
            }
        }
        var bases = new HashSet<String>();
        files.forEach(file -> bases.add(file.key(file.name)));
        // Base files, then looks ascending
        files.sort(Comparator.comparing((Found file) -> file.name.length()).thenComparing(Found::name));
        Map<String, ConflictObject> objects = new TreeMap<>();
        for (var file : files) {
            var matcher = LOOK.matcher(file.name);
            // A trailing number counts as a look only when the object is not a sound and the name
            // without the number is also a base file. For example, cow2 with cow present gives
            // look 2 of cow. bamboo2 with no bamboo stays its own object, and so do cow0 and cow1,
            // because a look of 1 keeps the whole name.
            int look = file.category != Category.SOUNDS && matcher.matches() && bases.contains(file.key(matcher.group(1)))
                    ? Math.max(1, Integer.parseInt(matcher.group(2))) : 1;
            String name = look > 1 ? matcher.group(1) : file.name, adult = name.replaceFirst("_baby$", "");
            // A _baby entity texture joins its adult object's babyFiles only when the adult base
            // file exists, and no look number is recorded for it.
            boolean baby = file.category == Category.ENTITIES && !adult.equals(name) && bases.contains(file.key(adult));
            var object = objects.computeIfAbsent(file.key(baby ? adult : name), key -> new ConflictObject(key, file.category, file.namespace,
                    key.substring(key.indexOf(':') + 1), new ArrayList<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>()));
            list(baby ? object.babyFiles : object.files, file.pack).add(file.id);
            if (!baby && !list(object.looks, file.pack).contains(look)) list(object.looks, file.pack).add(look);
        }
        for (var object : objects.values()) {
            for (var pack : ids) {
                // Inventory models: blocks, items
                var model = models.get(pack + "|" + object.namespace + ":models/item/" + object.name + ".json");
                // An ordinal below 2 limits inventory models to BLOCKS and ITEMS, following the
                // enum order.
                if (model != null && object.category.ordinal() < 2) list(object.inventoryFiles, pack).add(model);
                if (object.files.containsKey(pack) || object.babyFiles.containsKey(pack) || object.inventoryFiles.containsKey(pack)) object.sources.add(pack);
            }
        }
        return new Conflicts(objects);
    }

    private static <T> List<T> list(Map<String, List<T>> byPack, String pack) { return byPack.computeIfAbsent(pack, key -> new ArrayList<>()); }

    private record Found(String pack, Category category, String namespace, String name, Identifier id) {
        String key(String name) { return category.id() + "/" + namespace + ":" + name; }
    }

    /** One object; maps by pack id; files: look 1 first. */
    public record ConflictObject(String key, Category category, String namespace, String name, List<String> sources,
            Map<String, List<Identifier>> files, Map<String, List<Integer>> looks,
            Map<String, List<Identifier>> babyFiles, Map<String, List<Identifier>> inventoryFiles) {
        /** Main file (look 1). */
        public Identifier texture() {
            return Identifier.fromNamespaceAndPath(namespace, (category == Category.ITEMS && name.startsWith("armor/")
                    ? "textures/entity/equipment/humanoid" + name.substring(5) : category.folder + "/" + name) + category.extension());
        }

        /** Several packs provide it. */
        public boolean isConflict() { return sources.size() > 1; }
    }

    /** Objects by key. */
    public record Conflicts(Map<String, ConflictObject> objects) {
        /** Object by key, or null. */
        public @Nullable ConflictObject get(String key) { return objects.get(key); }

        /** All objects, by key. */
        public List<ConflictObject> all() { return List.copyOf(objects.values()); }

        /** A category's objects, by key. */
        public List<ConflictObject> of(Category category) { return all().stream().filter(object -> object.category == category).toList(); }

        /** Re-keys unknown picks matching one object's namespace:name. */
        public void renameMovedPicks(Map<String, String> picks) {
            for (String key : List.copyOf(picks.keySet())) {
                // A pick key counts as moved only when no object has that key and exactly one
                // object shares its namespace:name part. putIfAbsent keeps any pick already stored
                // under the new key, and the old key is removed either way.
                var moved = objects.keySet().stream().filter(known -> !objects.containsKey(key) && id(known).equals(id(key))).toList();
                if (moved.size() == 1) picks.putIfAbsent(moved.get(0), picks.remove(key));
            }
        }

        private static String id(String key) { return key.substring(key.indexOf('/') + 1); }
    }
}
