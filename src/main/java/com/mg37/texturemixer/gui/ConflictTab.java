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
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

/** One category of the scan result: a row per object, its packs as options, picks kept in {@link PendingChanges}. */
public class ConflictTab implements PickerTab {
    private final Category category;
    private final PendingChanges pending;
    private final ModelPreview models = new ModelPreview(false, false);
    private final Map<String, ConflictObject> objects = new LinkedHashMap<>();
    private final Map<String, ItemStack> icons = new HashMap<>();
    private final Map<String, Integer> looks = new HashMap<>();
    private final Map<String, ModelFit> fits = new HashMap<>();
    private List<String> keys = List.of();
    private float yaw = 205.0F;
    private float pitch = -10.0F;
    private boolean entityShown;

    /** A tab over the category's objects; picks go into {@code pending}. */
    public ConflictTab(Category category, PendingChanges pending) {
        this.category = category;
        this.pending = pending;
    }

    @Override
    public Component title() {
        return category.title();
    }

    @Override
    public List<String> keys() {
        return keys;
    }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) {
        objects.clear();
        icons.clear();
        models.clear();
        if (snapshot != null) {
            snapshot.conflicts().of(category).forEach(object -> objects.put(object.key(), object));
        }
        keys = List.copyOf(objects.keySet());
    }

    @Override
    public boolean hasPick(String key) {
        return pending.conflicts.containsKey(key) || pending.gui.containsKey(key) || pending.babies.containsKey(key);
    }

    @Override
    public boolean modified(String key) {
        return pending.modified(key);
    }

    @Override
    public @Nullable Group group(String key) {
        ConflictObject object = objects.get(key);
        return object == null ? null : switch (category) {
            case BLOCKS -> ListIcons.creativeGroup(icon(key));
            case ITEMS -> ListIcons.creativeGroup(ListIcons.knownItem(object.namespace(), object.name()));
            case ENTITIES -> ListIcons.entityGroup(entry(object).entityType());
            default -> null;
        };
    }

    @Override
    public ItemStack icon(String key) {
        ConflictObject object = objects.get(key);
        return object == null ? ItemStack.EMPTY : icons.computeIfAbsent(key, k -> switch (category) {
            case BLOCKS -> ListIcons.forBlock(object.namespace(), object.name());
            case ITEMS -> ListIcons.forItem(object.namespace(), object.name());
            case ENTITIES -> ListIcons.forEntity(entry(object).entityType());
            default -> ListIcons.forSound(object.namespace(), object.name());
        });
    }

    @Override
    public String label(String key) {
        ConflictObject object = objects.get(key);
        return object == null ? key : object.namespace().equals("minecraft") ? object.name() : object.namespace() + ":" + object.name();
    }

    @Override
    public @Nullable String shownPack(String key) {
        String picked = pending.conflicts.get(key);
        return picked != null ? picked : optionPack(key, 0);
    }

    @Override
    public int optionCount(String key) {
        return sources(key).size();
    }

    @Override
    public @Nullable String optionPack(String key, int index) {
        List<String> sources = sources(key);
        return index >= 0 && index < sources.size() ? sources.get(index) : null;
    }

    @Override
    public int chosenIndex(String key) {
        return sources(key).indexOf(pending.conflicts.get(key));
    }

    @Override
    public void choose(String key, int index) {
        String pack = optionPack(key, index);
        if (pack != null) {
            pending.conflicts.put(key, pack);
        }
    }

    @Override
    public void reset(String key) {
        pending.conflicts.remove(key);
        pending.gui.remove(key);
        pending.babies.remove(key);
        looks.remove(key);
    }

    @Override
    public List<Component> details(String key) {
        ConflictObject object = objects.get(key);
        String shown = shownPack(key);
        if (object == null || shown == null) {
            return List.of();
        }
        List<Component> lines = new ArrayList<>();
        lines.add(Component.literal(object.key()).withStyle(ChatFormatting.YELLOW));
        lines.add(Component.translatable("texturemixer.details.files", packTitle(shown)));
        for (Map<String, List<Identifier>> files : List.of(object.files(), object.inventoryFiles(), object.babyFiles())) {
            files.getOrDefault(shown, List.of()).forEach(file -> lines.add(Component.literal("  " + file).withStyle(ChatFormatting.GRAY)));
        }
        lines.add(Component.translatable("texturemixer.details.packs"));
        object.sources().forEach(pack -> lines.add(Component.literal((pack.equals(shown) ? "> " : "  ") + packTitle(pack))
                .withStyle(pack.equals(shown) ? ChatFormatting.YELLOW : ChatFormatting.GRAY)));
        return lines;
    }

    @Override
    public boolean isSplit(String key, int which) {
        return splits(which).containsKey(key);
    }

    @Override
    public boolean supportsSplit(String key, int which) {
        ConflictObject object = objects.get(key);
        return object != null && (which == 0 ? !object.inventoryFiles().isEmpty()
                : !object.babyFiles().isEmpty() && PreviewEntities.canBeBaby(entry(object)));
    }

    @Override
    public void setSplit(String key, int which, boolean on) {
        List<String> packs = splitPacks(key, which);
        if (!on) {
            splits(which).remove(key);
        } else if (!packs.isEmpty()) {
            splits(which).put(key, packs.contains(shownPack(key)) ? shownPack(key) : packs.get(0));
        }
    }

    @Override
    public int splitOptionCount(String key, int which) {
        return splitPacks(key, which).size();
    }

    @Override
    public int splitChosenIndex(String key, int which) {
        return splitPacks(key, which).indexOf(splitPack(key, which));
    }

    @Override
    public void splitChoose(String key, int which, int index) {
        List<String> packs = splitPacks(key, which);
        if (index >= 0 && index < packs.size()) {
            splits(which).put(key, packs.get(index));
        }
    }

    @Override
    public @Nullable String splitPack(String key, int which) {
        return splits(which).get(key);
    }

    @Override
    public int lookCount(String key) {
        return lookList(key).size();
    }

    @Override
    public int lookChosen(String key) {
        int chosen = looks.getOrDefault(key, -1);
        return chosen < lookCount(key) ? chosen : -1;
    }

    @Override
    public void lookChoose(String key, int index) {
        if (index < 0) {
            looks.remove(key);
        } else {
            looks.put(key, index);
        }
    }

    @Override
    public int lookNumber(String key, int index) {
        List<Integer> numbers = lookList(key);
        return index >= 0 && index < numbers.size() ? numbers.get(index) : 1;
    }

    @Override
    public int lookShown(String key) {
        int count = lookCount(key);
        int chosen = lookChosen(key);
        return count == 0 ? -1 : chosen >= 0 ? chosen : PreviewClock.ticks() / 40 % count;
    }

    @Override
    public Component lookLabel(String key) {
        int chosen = lookChosen(key);
        return chosen < 0 ? Component.translatable("texturemixer.look.random", lookNumber(key, lookShown(key)))
                : Component.translatable("texturemixer.look", lookNumber(key, chosen), lookCount(key));
    }

    @Override
    public @Nullable Component previewAction(String key) {
        return category == Category.SOUNDS ? Component.translatable("texturemixer.preview.play") : null;
    }

    @Override
    public void runPreviewAction(String key) {
        ConflictObject object = objects.get(key);
        String pack = shownPack(key);
        if (object != null && pack != null) {
            SoundPreview.play(pack, object.texture());
        }
    }

    @Override
    public void renderPreview(final GuiGraphicsExtractor graphics, final String key, final Box box, final int mouseX, final int mouseY) {
        final ConflictObject object = objects.get(key);
        final String pack = shownPack(key);
        if (object != null && pack != null) {
            render(graphics, object, pack, Math.max(0, lookShown(key)), box);
        }
    }

    @Override
    public void renderSplitPreview(final GuiGraphicsExtractor graphics, final String key, final Box box, final int mouseX, final int mouseY) {
        final ConflictObject object = objects.get(key);
        final String pack = splitPack(key, 0);
        if (object != null && pack != null && !models.render(graphics, key + "|" + pack + "|gui",
                () -> new ModelMeshBuilder(PackLookup.of(pack)).buildItem(object.namespace(), object.name(), true), box)) {
            flat(graphics, pack, file(object, pack, 0), box);
        }
    }

    /** Draws the object as the pack provides it, with the look at {@code look}. */
    void render(final GuiGraphicsExtractor graphics, final ConflictObject object, final String pack, final int look, final Box box) {
        final Identifier file = file(object, pack, look);
        entityShown = false;
        if (object.category() == Category.ENTITIES) {
            renderEntity(graphics, object, pack, file, box);
        } else if (object.category() == Category.SOUNDS) {
            graphics.item(icon(object.key()), box.x() + box.width() / 2 - 8, box.y() + box.height() / 2 - 16);
        } else if (look > 0 || !models.render(graphics, object.key() + "|" + pack,
                () -> new ModelMeshBuilder(PackLookup.of(pack)).buildItem(object.namespace(), object.name(), false), box)) {
            flat(graphics, pack, file, box);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void renderEntity(final GuiGraphicsExtractor graphics, final ConflictObject object, final String pack,
            final Identifier file, final Box box) {
        final Minecraft minecraft = Minecraft.getInstance();
        if (PreviewEntities.isWaitingForLevel()) {
            final Font font = minecraft.font;
            final Component loading = Component.translatable("texturemixer.preview.loading");
            graphics.text(font, loading, box.x() + (box.width() - font.width(loading)) / 2, box.y() + box.height() / 2 - 4, 0xFFA8A8A8, true);
            return;
        }
        final VariantEntry entry = entry(object);
        final EntityType<?> type = entry.entityType();
        final boolean stateless = PlayerPreview.isPlayer(type);
        EntityRenderState state = null;
        try {
            if (stateless) {
                state = StatelessMobs.isBroken(type) ? null : PlayerPreview.create(null);
            } else if (Boolean.TRUE.equals(PreviewEntities.isMainTexture(entry))) {
                final Entity entity = PreviewEntities.get(entry);
                if (entity != null) {
                    if (minecraft.level != null) {
                        PreviewEntities.placeNearPlayer(entity);
                    }
                    final EntityRenderer renderer = minecraft.getEntityRenderDispatcher().getRenderer(entity);
                    state = renderer.createRenderState(entity, 1.0F);
                }
            }
        } catch (RuntimeException e) {
            PreviewEntities.markBroken(type, e);
        }
        if (state == null) {
            flat(graphics, pack, file, box);
            return;
        }
        final Identifier texture = PackLookup.of(pack).texture(file);
        final ModelFit fit = fits.computeIfAbsent(object.key(), k -> new ModelFit());
        final Quaternionf camera = new Quaternionf().rotateX((float) Math.toRadians(pitch));
        final Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI).mul(camera).rotateY((float) Math.toRadians(yaw));
        graphics.submitPictureInPictureRenderState(new MobPreviewRenderState(state, null, rotation, fit.offset(), camera,
                texture == null ? Map.of() : Map.of(entry.texture(), texture), fit, stateless,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), fit.scale(box.width(), box.height()), graphics.scissor()));
        entityShown = true;
    }

    private static void flat(final GuiGraphicsExtractor graphics, final String pack, final Identifier file, final Box box) {
        final Identifier texture = PackLookup.of(pack).texture(file);
        final int side = Math.min(box.width(), box.height());
        Draw.texture(graphics, texture != null ? texture : file, box.x() + (box.width() - side) / 2, box.y() + (box.height() - side) / 2,
                0.0F, 0.0F, side, side, side, side);
    }

    @Override
    public boolean draggable() {
        return entityShown;
    }

    @Override
    public void drag(double deltaX, double deltaY) {
        yaw += (float) deltaX * 2.0F;
        pitch = Mth.clamp(pitch - (float) deltaY, -45.0F, 45.0F);
    }

    @Override
    public void close() {
        models.clear();
        fits.clear();
        SoundPreview.stop();
    }

    private static Identifier file(ConflictObject object, String pack, int look) {
        List<Identifier> files = object.files().getOrDefault(pack, List.of());
        return files.isEmpty() ? object.texture() : files.get(Math.min(look, files.size() - 1));
    }

    private static VariantEntry entry(ConflictObject object) {
        return new VariantEntry(object.key(), object.texture());
    }

    private List<String> sources(String key) {
        ConflictObject object = objects.get(key);
        return object == null ? List.of() : object.sources();
    }

    private List<Integer> lookList(String key) {
        ConflictObject object = objects.get(key);
        String pack = shownPack(key);
        List<Integer> numbers = object == null || pack == null ? List.of() : object.looks().getOrDefault(pack, List.of());
        return numbers.size() > 1 ? numbers : List.of();
    }

    private Map<String, String> splits(int which) {
        return which == 0 ? pending.gui : pending.babies;
    }

    private List<String> splitPacks(String key, int which) {
        ConflictObject object = objects.get(key);
        if (object == null) {
            return List.of();
        }
        Map<String, List<Identifier>> files = which == 0 ? object.inventoryFiles() : object.babyFiles();
        return object.sources().stream().filter(files::containsKey).toList();
    }
}
