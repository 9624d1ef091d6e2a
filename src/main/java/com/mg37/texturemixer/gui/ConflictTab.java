/*
 * Lists one category's scanned objects and lets the user choose which pack supplies each one.
 * Main, inventory-icon and baby picks are written into the shared PendingChanges maps. refresh
 * reloads the objects from a scan snapshot and must run before the key-based methods, which look
 * objects up by key. The shown pack is the pending pick, or else the first source, which is the
 * highest-priority pack, and the previews, look numbers and details all follow it. Entities
 * preview as live models, blocks and items as 3D models with a flat-texture fallback, and sounds
 * as an icon with a play action.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.conflict.Category;
import com.mg37.texturemixer.conflict.ConflictScanner.ConflictObject;
import com.mg37.texturemixer.preview.MobPreviewRenderState;
import com.mg37.texturemixer.preview.ModelFit;
import com.mg37.texturemixer.preview.PlayerPreview;
import com.mg37.texturemixer.preview.PreviewClock;
import com.mg37.texturemixer.preview.PreviewEntities;
import com.mg37.texturemixer.preview.SoundPreview;
import com.mg37.texturemixer.preview.StatelessMobs;
import com.mg37.texturemixer.scan.ScanManager;
import com.mg37.texturemixer.variant.VariantEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

/** A category's objects, their packs as options. */
public class ConflictTab implements PickerTab {
    private final Category category;
    private final PendingChanges pending;
    /**
     * Cache of built item models keyed by object, pack and main pack; cleared by refresh and
     * close.
     */
    private final ModelPreview models = new ModelPreview(false, false);
    private final Map<String, ConflictObject> objects = new LinkedHashMap<>();
    /**
     * Look index chosen per object key. It lives only in this tab, never in pending, and reset
     * drops it.
     */
    private final Map<String, Integer> looks = new HashMap<>();
    /**
     * One ModelFit per object key for entity previews. refresh keeps these and only close clears
     * them.
     */
    private final Map<String, ModelFit> fits = new HashMap<>();
    /**
     * Entity preview camera angles in degrees, shared by every object in the tab.
     */
    private float yaw = 205, pitch = -10;
    /**
     * Set by the last render call. It is true only when an entity model was drawn, and it decides
     * whether dragging is allowed.
     */
    private boolean entityShown;

    /** Picks go into pending. */
    public ConflictTab(Category category, PendingChanges pending) {
        this.category = category;
        this.pending = pending;
    }

    private ConflictObject object(String key) { return objects.get(key); }

    @Override
    public Component title() { return category.title(); }

    @Override
    public List<String> keys() { return List.copyOf(objects.keySet()); }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) {
        objects.clear();
        models.clear();
        if (snapshot != null) {
            snapshot.conflicts().of(category).forEach(object -> objects.put(object.key(), object));
        }
    }

    /**
     * A main pick or either split pick counts, so an object with only an icon or baby pick still
     * shows as picked.
     */
    @Override
    public boolean hasPick(String key) { return pending.conflicts.containsKey(key) || isSplit(key, 0) || isSplit(key, 1); }

    @Override
    public boolean modified(String key) { return pending.modified(key); }

    @Override
    public @Nullable Group group(String key) {
        ConflictObject object = object(key);
        return switch (category) {
            case BLOCKS -> ListIcons.creativeGroup(icon(key));
            case ITEMS -> ListIcons.creativeGroup(ListIcons.knownItem(object.namespace(), object.name()));
            case ENTITIES -> ListIcons.entityGroup(entry(object).entityType());
            default -> null;
        };
    }

    @Override
    public ItemStack icon(String key) {
        ConflictObject object = object(key);
        return switch (category) {
            case BLOCKS -> ListIcons.forBlock(object.namespace(), object.name());
            case ITEMS -> ListIcons.forItem(object.namespace(), object.name());
            case ENTITIES -> ListIcons.forEntity(entry(object).entityType());
            default -> ListIcons.forSound(object.namespace(), object.name());
        };
    }

    @Override
    public String label(String key) {
        ConflictObject object = object(key);
        // Objects in the minecraft namespace show just their name; others get a namespace:name
        // label.
        return object.namespace().equals("minecraft") ? object.name() : object.namespace() + ":" + object.name();
    }

    @Override
    public String shownPack(String key) { return pending.conflicts.getOrDefault(key, optionPack(key, 0)); }

    @Override
    public int optionCount(String key) { return object(key).sources().size(); }

    @Override
    public String optionPack(String key, int index) { return object(key).sources().get(index); }

    /**
     * Gives -1 when there is no main pick, since indexOf(null) finds nothing among the sources.
     */
    @Override
    public int chosenIndex(String key) { return object(key).sources().indexOf(pending.conflicts.get(key)); }

    @Override
    public void choose(String key, int index) { pending.conflicts.put(key, optionPack(key, index)); }

    @Override
    public void reset(String key) {
        // Removes the key from all three pick maps and drops the chosen look, so main, icon and
        // baby picks reset together.
        pending.picks().forEach(picks -> picks.remove(key));
        looks.remove(key);
    }

    @Override
    public List<Component> details(String key) {
        ConflictObject object = object(key);
        String shown = shownPack(key);
        List<Component> lines = new ArrayList<>(List.of(Component.literal(key).withStyle(ChatFormatting.YELLOW),
                Component.translatable("texturemixer.details.files", packTitle(shown))));
        // Lists the shown pack's main files, then its inventory models, then its baby files. A
        // kind the pack lacks adds no lines.
        for (var files : List.of(object.files(), object.inventoryFiles(), object.babyFiles())) {
            files.getOrDefault(shown, List.of()).forEach(file -> lines.add(Component.literal("  " + file).withStyle(ChatFormatting.GRAY)));
        }
        lines.add(Component.translatable("texturemixer.details.packs"));
        object.sources().forEach(pack -> lines.add(Component.literal((pack.equals(shown) ? "> " : "  ") + packTitle(pack))
                .withStyle(pack.equals(shown) ? ChatFormatting.YELLOW : ChatFormatting.GRAY)));
        return lines;
    }

    @Override
    public boolean isSplit(String key, int which) { return splits(which).containsKey(key); }

    @Override
    public boolean supportsSplit(String key, int which) {
        ConflictObject object = object(key);
        // A which of 0 is the inventory icon split, offered when any pack has an item model. A
        // which of 1 is the baby split, which needs baby files and an entity that can be a baby.
        return which == 0 ? !object.inventoryFiles().isEmpty() : !object.babyFiles().isEmpty() && PreviewEntities.canBeBaby(entry(object));
    }

    @Override
    public void setSplit(String key, int which, boolean on) {
        List<String> packs = splitPacks(key, which);
        // Turning a split on starts from the shown pack when it has split files, else from the
        // first pack that does. Turning it off returns null, which makes compute remove the entry.
        splits(which).compute(key, (unused, previous) -> !on ? null : packs.contains(shownPack(key)) ? shownPack(key) : packs.get(0));
    }

    @Override
    public int splitOptionCount(String key, int which) { return splitPacks(key, which).size(); }

    @Override
    public int splitChosenIndex(String key, int which) { return splitPacks(key, which).indexOf(splitPack(key, which)); }

    @Override
    public void splitChoose(String key, int which, int index) { splits(which).put(key, splitPacks(key, which).get(index)); }

    @Override
    public @Nullable String splitPack(String key, int which) { return splits(which).get(key); }

    @Override
    public int lookCount(String key) { return looks(object(key), shownPack(key)).size(); }

    @Override
    public int lookChosen(String key) {
        int chosen = looks.getOrDefault(key, -1);
        // A stored index past the current pack's look count reads as -1, meaning no choice. For
        // example, index 3 after switching to a pack with two looks.
        return chosen < lookCount(key) ? chosen : -1;
    }

    @Override
    public void lookChoose(String key, int index) { looks.put(key, index); }

    @Override
    public int lookNumber(String key, int index) { return looks(object(key), shownPack(key)).get(index); }

    @Override
    public int lookShown(String key) {
        int count = lookCount(key), chosen = lookChosen(key);
        // Without a choice the preview cycles through the looks, one every 40 clock ticks. With 3
        // looks, ticks 0-39 show index 0, 40-79 show index 1, and 120 returns to 0. The result is
        // -1 when the pack has fewer than two looks.
        return count == 0 ? -1 : chosen >= 0 ? chosen : PreviewClock.ticks() / 40 % count;
    }

    @Override
    public Component lookLabel(String key) {
        int chosen = lookChosen(key);
        // Random mode names the look currently showing; a fixed choice shows its number against
        // the total.
        return chosen < 0 ? Component.translatable("texturemixer.look.random", lookNumber(key, lookShown(key)))
                : Component.translatable("texturemixer.look", lookNumber(key, chosen), lookCount(key));
    }

    @Override
    public @Nullable Component previewAction(String key) { return category == Category.SOUNDS ? Component.translatable("texturemixer.preview.play") : null; }

    @Override
    public void runPreviewAction(String key) { SoundPreview.play(shownPack(key), object(key).texture()); }

    @Override
    public void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        // lookShown is -1 when there are no looks, so it is clamped to 0 to draw the base file.
        render(graphics, object(key), shownPack(key), Math.max(0, lookShown(key)), box);
    }

    @Override
    public void renderSplitPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        String pack = splitPack(key, 0);
        // Builds the item model from the split pack, with the shown pack passed as the second
        // lookup. If no model is drawn, it falls back to the split pack's first file drawn flat.
        if (!model(graphics, object(key), pack, shownPack(key), box)) {
            flat(graphics, pack, file(object(key), pack, 0), box);
        }
    }

    void render(GuiGraphicsExtractor graphics, ConflictObject object, String pack, int look, Box box) {
        Identifier file = file(object, pack, look);
        // Cleared on every draw so draggable reflects only the latest preview.
        entityShown = false;
        if (object.category() == Category.ENTITIES) {
            renderEntity(graphics, object, pack, file, box);
        } else if (object.category() == Category.SOUNDS) {
            graphics.item(icon(object.key()), box.x() + box.width() / 2 - 8, box.y() + box.height() / 2 - 16);
        } else if (look > 0 || !model(graphics, object, pack, null, box)) {
            flat(graphics, pack, file, box);
        }
    }

    private boolean model(GuiGraphicsExtractor graphics, ConflictObject object, String pack, @Nullable String mainPack, Box box) {
        // The cache key includes the main pack, written as null when absent, so icon-split models
        // and normal models are cached apart.
        return models.render(graphics, object.key() + "|" + pack + "|" + mainPack, () -> new ModelMeshBuilder(PackLookup.of(pack), PackLookup.of(mainPack != null ? mainPack : pack))
                .buildItem(object.namespace(), object.name(), mainPack != null), box);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void renderEntity(GuiGraphicsExtractor graphics, ConflictObject object, String pack, Identifier file, Box box) {
        Minecraft minecraft = Minecraft.getInstance();
        // While the preview level is not ready, only a loading text is drawn and entityShown stays
        // false.
        if (PreviewEntities.isWaitingForLevel()) {
            Component text = Component.translatable("texturemixer.preview.loading");
            graphics.text(minecraft.font, text, box.x() + (box.width() - minecraft.font.width(text)) / 2, box.y() + box.height() / 2 - 4, 0xFFA8A8A8, true);
            return;
        }
        VariantEntry entry = entry(object);
        var type = entry.entityType();
        boolean stateless = PlayerPreview.isPlayer(type);
        EntityRenderState state = null;
        try {
            if (stateless) {
                // Player-type objects get a player render state with no entity, and a type already
                // marked broken gets none and falls back to flat.
                state = StatelessMobs.isBroken(type) ? null : PlayerPreview.create(null);
            } else if (Boolean.TRUE.equals(PreviewEntities.isMainTexture(entry))) {
                var entity = PreviewEntities.get(entry);
                if (entity != null) {
                    PreviewEntities.placeNearPlayer(entity);
                    state = ((EntityRenderer) minecraft.getEntityRenderDispatcher().getRenderer(entity)).createRenderState(entity, 1);
                }
            }
        } catch (RuntimeException error) {
            // A type that throws is marked broken, and this draw falls back to the flat texture.
            PreviewEntities.markBroken(type, error);
        }
        if (state == null) {
            flat(graphics, pack, file, box);
            return;
        }
        // When the pack lookup gives no texture the replacement map is empty, so the model keeps
        // its default texture.
        Identifier texture = PackLookup.of(pack).texture(file);
        ModelFit fit = fits.computeIfAbsent(object.key(), unused -> new ModelFit());
        Quaternionf camera = new Quaternionf().rotateX((float) Math.toRadians(pitch));
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI).mul(camera).rotateY((float) Math.toRadians(yaw));
        graphics.submitPictureInPictureRenderState(new MobPreviewRenderState(state, null, rotation, fit.offset(), camera,
                texture == null ? Map.of() : Map.of(stateless ? PlayerPreview.skin().body().texturePath() : entry.texture(), texture), fit, stateless,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), fit.scale(box.width(), box.height()), graphics.scissor()));
        entityShown = true;
    }

    private static void flat(GuiGraphicsExtractor graphics, String pack, Identifier file, Box box) {
        Identifier texture = PackLookup.of(pack).texture(file);
        // Draws a centered square as large as the box's shorter side, using the file id itself
        // when the pack lookup returns null.
        int side = Math.min(box.width(), box.height());
        Draw.texture(graphics, texture != null ? texture : file, box.x() + (box.width() - side) / 2, box.y() + (box.height() - side) / 2, 0, 0, side, side, side, side);
    }

    @Override
    public boolean draggable() { return entityShown; }

    @Override
    public void drag(double deltaX, double deltaY) {
        yaw += (float) deltaX * 2;
        // Horizontal drags turn at twice the rate of vertical tilts, and pitch stays within -45 to
        // 45.
        pitch = Mth.clamp(pitch - (float) deltaY, -45, 45);
    }

    @Override
    public void close() {
        models.clear();
        fits.clear();
        SoundPreview.stop();
    }

    static List<Integer> looks(@Nullable ConflictObject object, String pack) {
        List<Integer> numbers = object == null ? List.of() : object.looks().getOrDefault(pack, List.of());
        // A single look counts as none, so the look controls appear only when a pack has two or
        // more looks.
        return numbers.size() > 1 ? numbers : List.of();
    }

    private static Identifier file(ConflictObject object, String pack, int look) {
        List<Identifier> files = object.files().getOrDefault(pack, List.of());
        // A look index beyond the pack's file list uses the last file, and a pack with no main
        // files falls back to the object's default texture path.
        return files.isEmpty() ? object.texture() : files.get(Math.min(look, files.size() - 1));
    }

    private static VariantEntry entry(ConflictObject object) { return new VariantEntry(object.key(), object.texture()); }

    private Map<String, String> splits(int which) { return which == 0 ? pending.gui : pending.babies; }

    private List<String> splitPacks(String key, int which) {
        ConflictObject object = object(key);
        // Keeps only the source packs that have files of the split kind, in source order.
        return object.sources().stream().filter((which == 0 ? object.inventoryFiles() : object.babyFiles())::containsKey).toList();
    }
}
