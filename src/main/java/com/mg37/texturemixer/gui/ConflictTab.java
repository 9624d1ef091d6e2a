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
import java.util.stream.Stream;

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
    private float yaw = 205, pitch = -10;
    private boolean entityShown;

    /** A tab over the category's objects; picks go into {@code pending}. */
    public ConflictTab(Category category, PendingChanges pending) {
        this.category = category;
        this.pending = pending;
    }

    private ConflictObject o(String k) { return objects.get(k); }

    @Override public Component title() { return category.title(); }

    @Override public List<String> keys() { return keys; }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) {
        objects.clear();
        icons.clear();
        models.clear();
        if (snapshot != null) {
            snapshot.conflicts().of(category).forEach(o -> objects.put(o.key(), o));
        }
        keys = List.copyOf(objects.keySet());
    }

    @Override public boolean hasPick(String k) { return pending.conflicts.containsKey(k) || isSplit(k, 0) || isSplit(k, 1); }

    @Override public boolean modified(String k) { return pending.modified(k); }

    @Override
    public @Nullable Group group(String k) {
        ConflictObject o = o(k);
        return switch (category) {
            case BLOCKS -> ListIcons.creativeGroup(icon(k));
            case ITEMS -> ListIcons.creativeGroup(ListIcons.knownItem(o.namespace(), o.name()));
            case ENTITIES -> ListIcons.entityGroup(entry(o).entityType());
            default -> null;
        };
    }

    @Override
    public ItemStack icon(String k) {
        ConflictObject o = o(k);
        return icons.computeIfAbsent(k, x -> switch (category) {
            case BLOCKS -> ListIcons.forBlock(o.namespace(), o.name());
            case ITEMS -> ListIcons.forItem(o.namespace(), o.name());
            case ENTITIES -> ListIcons.forEntity(entry(o).entityType());
            default -> ListIcons.forSound(o.namespace(), o.name());
        });
    }

    @Override
    public String label(String k) {
        ConflictObject o = o(k);
        return o.namespace().equals("minecraft") ? o.name() : o.namespace() + ":" + o.name();
    }

    @Override public String shownPack(String k) { return pending.conflicts.getOrDefault(k, optionPack(k, 0)); }

    @Override public int optionCount(String k) { return o(k).sources().size(); }

    @Override public String optionPack(String k, int i) { return o(k).sources().get(i); }

    @Override public int chosenIndex(String k) { return o(k).sources().indexOf(pending.conflicts.get(k)); }

    @Override public void choose(String k, int i) { pending.conflicts.put(k, optionPack(k, i)); }

    @Override
    public void reset(String k) {
        pending.conflicts.remove(k);
        pending.gui.remove(k);
        pending.babies.remove(k);
        looks.remove(k);
    }

    @Override
    public List<Component> details(String k) {
        ConflictObject o = o(k);
        String shown = shownPack(k);
        List<Component> lines = new ArrayList<>(List.of(Component.literal(k).withStyle(ChatFormatting.YELLOW),
                Component.translatable("texturemixer.details.files", packTitle(shown))));
        Stream.of(o.files(), o.inventoryFiles(), o.babyFiles()).flatMap(m -> m.getOrDefault(shown, List.of()).stream())
                .forEach(file -> lines.add(Component.literal("  " + file).withStyle(ChatFormatting.GRAY)));
        lines.add(Component.translatable("texturemixer.details.packs"));
        o.sources().forEach(p -> lines.add(Component.literal((p.equals(shown) ? "> " : "  ") + packTitle(p))
                .withStyle(p.equals(shown) ? ChatFormatting.YELLOW : ChatFormatting.GRAY)));
        return lines;
    }

    @Override public boolean isSplit(String k, int which) { return splits(which).containsKey(k); }

    @Override
    public boolean supportsSplit(String k, int which) {
        ConflictObject o = o(k);
        return which == 0 ? !o.inventoryFiles().isEmpty() : !o.babyFiles().isEmpty() && PreviewEntities.canBeBaby(entry(o));
    }

    @Override
    public void setSplit(String k, int which, boolean on) {
        List<String> packs = splitPacks(k, which);
        if (on) {
            splits(which).put(k, packs.contains(shownPack(k)) ? shownPack(k) : packs.get(0));
        } else {
            splits(which).remove(k);
        }
    }

    @Override public int splitOptionCount(String k, int which) { return splitPacks(k, which).size(); }

    @Override public int splitChosenIndex(String k, int which) { return splitPacks(k, which).indexOf(splitPack(k, which)); }

    @Override public void splitChoose(String k, int which, int i) { splits(which).put(k, splitPacks(k, which).get(i)); }

    @Override public @Nullable String splitPack(String k, int which) { return splits(which).get(k); }

    @Override public int lookCount(String k) { return looks(o(k), shownPack(k)).size(); }

    @Override
    public int lookChosen(String k) {
        int chosen = looks.getOrDefault(k, -1);
        return chosen < lookCount(k) ? chosen : -1;
    }

    @Override public void lookChoose(String k, int i) { looks.put(k, i); }

    @Override public int lookNumber(String k, int i) { return looks(o(k), shownPack(k)).get(i); }

    @Override
    public int lookShown(String k) {
        int count = lookCount(k), chosen = lookChosen(k);
        return count == 0 ? -1 : chosen >= 0 ? chosen : PreviewClock.ticks() / 40 % count;
    }

    @Override
    public Component lookLabel(String k) {
        int chosen = lookChosen(k);
        return chosen < 0 ? Component.translatable("texturemixer.look.random", lookNumber(k, lookShown(k)))
                : Component.translatable("texturemixer.look", lookNumber(k, chosen), lookCount(k));
    }

    @Override
    public @Nullable Component previewAction(String k) {
        return category == Category.SOUNDS ? Component.translatable("texturemixer.preview.play") : null;
    }

    @Override public void runPreviewAction(String k) { SoundPreview.play(shownPack(k), o(k).texture()); }

    @Override
    public void renderPreview(final GuiGraphicsExtractor g, final String k, final Box box, final int mouseX, final int mouseY) {
        render(g, o(k), shownPack(k), Math.max(0, lookShown(k)), box);
    }

    @Override
    public void renderSplitPreview(final GuiGraphicsExtractor g, final String k, final Box box, final int mouseX, final int mouseY) {
        final String pack = splitPack(k, 0);
        if (!model(g, o(k), pack, true, box)) {
            flat(g, pack, file(o(k), pack, 0), box);
        }
    }

    void render(final GuiGraphicsExtractor g, final ConflictObject o, final String pack, final int look, final Box box) {
        final Identifier file = file(o, pack, look);
        entityShown = false;
        if (o.category() == Category.ENTITIES) {
            renderEntity(g, o, pack, file, box);
        } else if (o.category() == Category.SOUNDS) {
            g.item(icon(o.key()), box.x() + box.width() / 2 - 8, box.y() + box.height() / 2 - 16);
        } else if (look > 0 || !model(g, o, pack, false, box)) {
            flat(g, pack, file, box);
        }
    }

    private boolean model(final GuiGraphicsExtractor g, final ConflictObject o, final String pack, final boolean gui, final Box box) {
        return models.render(g, o.key() + "|" + pack + (gui ? "|gui" : ""), () -> new ModelMeshBuilder(PackLookup.of(pack)).buildItem(o.namespace(), o.name(), gui), box);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void renderEntity(final GuiGraphicsExtractor g, final ConflictObject o, final String pack, final Identifier file, final Box box) {
        final Minecraft mc = Minecraft.getInstance();
        if (PreviewEntities.isWaitingForLevel()) {
            final Component text = Component.translatable("texturemixer.preview.loading");
            g.text(mc.font, text, box.x() + (box.width() - mc.font.width(text)) / 2, box.y() + box.height() / 2 - 4, 0xFFA8A8A8, true);
            return;
        }
        final VariantEntry entry = entry(o);
        final var type = entry.entityType();
        final boolean stateless = PlayerPreview.isPlayer(type);
        EntityRenderState state = null;
        try {
            if (stateless) {
                state = StatelessMobs.isBroken(type) ? null : PlayerPreview.create(null);
            } else if (Boolean.TRUE.equals(PreviewEntities.isMainTexture(entry))) {
                final var entity = PreviewEntities.get(entry);
                if (entity != null) {
                    if (mc.level != null) {
                        PreviewEntities.placeNearPlayer(entity);
                    }
                    state = ((EntityRenderer) mc.getEntityRenderDispatcher().getRenderer(entity)).createRenderState(entity, 1);
                }
            }
        } catch (RuntimeException e) {
            PreviewEntities.markBroken(type, e);
        }
        if (state == null) {
            flat(g, pack, file, box);
            return;
        }
        final Identifier texture = PackLookup.of(pack).texture(file);
        final var fit = fits.computeIfAbsent(o.key(), x -> new ModelFit());
        final Quaternionf camera = new Quaternionf().rotateX((float) Math.toRadians(pitch));
        final Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI).mul(camera).rotateY((float) Math.toRadians(yaw));
        g.submitPictureInPictureRenderState(new MobPreviewRenderState(state, null, rotation, fit.offset(), camera,
                texture == null ? Map.of() : Map.of(entry.texture(), texture), fit, stateless,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), fit.scale(box.width(), box.height()), g.scissor()));
        entityShown = true;
    }

    private static void flat(final GuiGraphicsExtractor g, final String pack, final Identifier file, final Box box) {
        final Identifier texture = PackLookup.of(pack).texture(file);
        final int side = Math.min(box.width(), box.height());
        Draw.texture(g, texture != null ? texture : file, box.x() + (box.width() - side) / 2, box.y() + (box.height() - side) / 2, 0, 0, side, side, side, side);
    }

    @Override public boolean draggable() { return entityShown; }

    @Override
    public void drag(double deltaX, double deltaY) {
        yaw += (float) deltaX * 2;
        pitch = Mth.clamp(pitch - (float) deltaY, -45, 45);
    }

    @Override
    public void close() {
        models.clear();
        fits.clear();
        SoundPreview.stop();
    }

    static List<Integer> looks(@Nullable ConflictObject o, String pack) {
        List<Integer> numbers = o == null ? List.of() : o.looks().getOrDefault(pack, List.of());
        return numbers.size() > 1 ? numbers : List.of();
    }

    private static Identifier file(ConflictObject o, String pack, int look) {
        List<Identifier> files = o.files().getOrDefault(pack, List.of());
        return files.isEmpty() ? o.texture() : files.get(Math.min(look, files.size() - 1));
    }

    private static VariantEntry entry(ConflictObject o) { return new VariantEntry(o.key(), o.texture()); }

    private Map<String, String> splits(int which) { return which == 0 ? pending.gui : pending.babies; }

    private List<String> splitPacks(String k, int which) {
        ConflictObject o = o(k);
        return o.sources().stream().filter((which == 0 ? o.inventoryFiles() : o.babyFiles())::containsKey).toList();
    }
}
