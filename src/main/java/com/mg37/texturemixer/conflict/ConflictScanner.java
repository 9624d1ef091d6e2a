package com.mg37.texturemixer.conflict;

import com.mg37.texturemixer.util.Ids;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

import org.jetbrains.annotations.Nullable;

/** Groups the asset files of the enabled packs into objects and finds which packs provide each. */
public final class ConflictScanner {
    private static final Pattern LOOK = Pattern.compile("(.*\\D)(\\d{1,6})");
    private static final String ARMOR = "equipment/humanoid";

    private ConflictScanner() {
    }

    /** Scans the packs, given lowest priority first. */
    public static Conflicts scan(List<PackResources> packs) {
        List<Found> found = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = packs.size() - 1; i >= 0; i--) {
            PackResources pack = packs.get(i);
            String id = pack.packId();
            ids.add(id);
            for (String ns : pack.getNamespaces(PackType.CLIENT_RESOURCES)) {
                for (Category category : Category.values()) {
                    pack.listResources(PackType.CLIENT_RESOURCES, ns, category.folder, (file, in) -> {
                        String path = file.getPath();
                        if (!path.endsWith(category.extension)) {
                            return;
                        }
                        String name = path.substring(category.folder.length() + 1, path.length() - 4);
                        if (category != Category.ENTITIES || !name.startsWith("equipment/")) {
                            found.add(new Found(id, category, ns, name, file));
                        } else if (name.startsWith(ARMOR + "/") || name.startsWith(ARMOR + "_leggings/")) {
                            found.add(new Found(id, Category.ITEMS, ns, "armor/" + name.substring(name.indexOf('/', 10) + 1), file));
                        }
                    });
                }
                pack.listResources(PackType.CLIENT_RESOURCES, ns, "models/item", (file, in) -> {
                    if (file.getPath().endsWith(".json")) {
                        found.add(new Found(id, null, ns, file.getPath().substring(12, file.getPath().length() - 5), file));
                    }
                });
            }
        }
        Set<String> bases = new HashSet<>();
        found.stream().filter(f -> f.category != null).forEach(f -> bases.add(key(f.category, f.ns, f.name)));
        // Inventory models last: they join objects that the textures made
        found.sort(Comparator.comparing(f -> f.category == null));
        Map<String, ConflictObject> objects = new TreeMap<>();
        Map<Identifier, Integer> lookOf = new HashMap<>();
        for (Found f : found) {
            if (f.category == null) {
                for (Category category : List.of(Category.BLOCKS, Category.ITEMS)) {
                    ConflictObject object = objects.get(key(category, f.ns, f.name));
                    if (object != null) {
                        add(object, object.inventoryFiles, f);
                    }
                }
                continue;
            }
            String name = f.name;
            int look = 1;
            Matcher m = LOOK.matcher(name);
            if (f.category != Category.SOUNDS && m.matches() && Integer.parseInt(m.group(2)) >= 2
                    && bases.contains(key(f.category, f.ns, m.group(1)))) {
                name = m.group(1);
                look = Integer.parseInt(m.group(2));
            }
            String adult = name.endsWith("_baby") ? name.substring(0, name.length() - 5) : "";
            boolean baby = f.category == Category.ENTITIES && bases.contains(key(f.category, f.ns, adult));
            String objectName = baby ? adult : name;
            ConflictObject object = objects.computeIfAbsent(key(f.category, f.ns, objectName), k -> new ConflictObject(k, f.category,
                    f.ns, objectName, new ArrayList<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>()));
            add(object, baby ? object.babyFiles : object.files, f);
            if (!baby) {
                object.looks.computeIfAbsent(f.pack, p -> new ArrayList<>()).add(look);
                lookOf.put(f.id, look);
            }
        }
        for (ConflictObject object : objects.values()) {
            object.sources.sort(Comparator.comparingInt(ids::indexOf));
            object.looks.replaceAll((pack, looks) -> looks.stream().distinct().sorted().toList());
            object.files.values().forEach(files -> files.sort(
                    Comparator.comparing((Identifier file) -> lookOf.get(file)).thenComparing(Identifier::toString)));
        }
        return new Conflicts(objects, List.copyOf(ids));
    }

    private static void add(ConflictObject object, Map<String, List<Identifier>> files, Found f) {
        files.computeIfAbsent(f.pack, p -> new ArrayList<>()).add(f.id);
        if (!object.sources.contains(f.pack)) {
            object.sources.add(f.pack);
        }
    }

    private static String key(Category category, String namespace, String name) {
        return category.id() + "/" + namespace + ":" + name;
    }

    private record Found(String pack, @Nullable Category category, String ns, String name, Identifier id) {
    }

    /**
     * One object: a block, item, armour material, entity texture or sound, and the packs that provide it.
     * The maps are keyed by pack id; files hold look 1 first, then the other looks ascending.
     */
    public record ConflictObject(String key, Category category, String namespace, String name, List<String> sources,
            Map<String, List<Identifier>> files, Map<String, List<Integer>> looks,
            Map<String, List<Identifier>> babyFiles, Map<String, List<Identifier>> inventoryFiles) {

        /** The object's main file (look 1). */
        public Identifier texture() {
            return Ids.of(namespace, category == Category.ITEMS && name.startsWith("armor/")
                    ? "textures/entity/" + ARMOR + name.substring(5) + ".png"
                    : category.folder + "/" + name + category.extension);
        }

        /** Whether more than one pack provides it. */
        public boolean isConflict() {
            return sources.size() >= 2;
        }
    }

    /** The scan result: every object by key. */
    public static final class Conflicts {
        private final Map<String, ConflictObject> objects;
        private final List<ConflictObject> all;
        private final List<String> packs;

        Conflicts(Map<String, ConflictObject> objects, List<String> packs) {
            this.objects = objects;
            this.all = List.copyOf(objects.values());
            this.packs = packs;
        }

        /** The object with that key, or null. */
        public @Nullable ConflictObject get(String key) {
            return objects.get(key);
        }

        /** Every object, sorted by key. */
        public List<ConflictObject> all() {
            return all;
        }

        /** The objects of one category, sorted by key. */
        public List<ConflictObject> of(Category category) {
            return all.stream().filter(o -> o.category() == category).toList();
        }

        /** Every scanned pack id, highest priority first. */
        public List<String> packs() {
            return packs;
        }

        /** Renames pick keys not found here whose {@code namespace:name} names exactly one object under another category. */
        public void renameMovedPicks(Map<String, String> picks) {
            for (String key : List.copyOf(picks.keySet())) {
                String id = key.substring(key.indexOf('/') + 1);
                List<String> moved = objects.containsKey(key) ? List.of()
                        : all.stream().map(ConflictObject::key).filter(k -> k.substring(k.indexOf('/') + 1).equals(id)).toList();
                if (moved.size() == 1) {
                    picks.putIfAbsent(moved.get(0), picks.remove(key));
                }
            }
        }
    }
}
