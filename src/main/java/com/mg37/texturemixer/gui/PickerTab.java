package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Screen tab: rows, pack options, preview. Split 0: inventory icon, 1: baby. */
public interface PickerTab {
    /** Tab title. */
    Component title();

    /** Row keys, in order. */
    List<String> keys();

    /** Rebuilds rows (null: before the first scan). */
    void refresh(ScanManager.@Nullable ScanSnapshot snapshot);

    /** Matches a {@link Labels#searchKey} search. */
    default boolean matches(String key, String search) { return Labels.searchKey(key + " " + label(key)).contains(search); }

    /** Conflicts filter applies. */
    default boolean hasConflictFilter() { return true; }

    /** Several packs provide it. */
    default boolean isConflict(String key) { return optionCount(key) > 1; }

    /** Has a pick. */
    boolean hasPick(String key);

    /** Picks differ from saved. */
    default boolean modified(String key) { return false; }

    /** Heading, or null. */
    default @Nullable Group group(String key) { return null; }

    /** Item icon, or empty. */
    ItemStack icon(String key);

    /** Row name. */
    String label(String key);

    /** Status text. */
    default String status(String key) { return title(shownPack(key)); }

    /** Status colour. */
    default int statusColor(String key) { return hasPick(key) ? 0xFFFFFF55 : isConflict(key) ? 0xFFA8A8A8 : 0xFF6F6F6F; }

    /** Shown pack, or null. */
    @Nullable String shownPack(String key);

    /** Option count. */
    int optionCount(String key);

    /** Option's pack; null if options aren't packs. */
    @Nullable String optionPack(String key, int index);

    /** Picked option, or -1. */
    int chosenIndex(String key);

    /** Default option, or -1. */
    default int defaultIndex(String key) { return 0; }

    /** Picks an option. */
    void choose(String key, int index);

    /** Main selector label. */
    default Component selectorLabel(String key) { return Component.literal(status(key)); }

    /** Pack title. */
    default String packTitle(String pack) {
        var found = Minecraft.getInstance().getResourcePackRepository().getPack(pack);
        return found == null ? pack : found.getTitle().getString();
    }

    private String title(@Nullable String pack) { return pack == null ? "" : packTitle(pack); }

    /** Picks can't change what the game shows. */
    default boolean locked(String key) { return false; }

    /** Why picks can't take effect, or null. */
    default @Nullable Component warning() { return null; }

    /** Reset button label. */
    default Component resetLabel() { return Component.translatable("texturemixer.reset_one"); }

    /** Removes the picks. */
    void reset(String key);

    /** Tooltip lines. */
    List<Component> details(String key);

    /** Empty list text; filtered: hidden by a filter. */
    default Component emptyMessage(boolean filtered) { return Component.translatable(filtered ? "texturemixer.empty_filtered" : "texturemixer.empty"); }

    /** Split has its own pick. */
    default boolean isSplit(String key, int which) { return false; }

    /** Split can be turned on. */
    default boolean supportsSplit(String key, int which) { return false; }

    /** Turns the split on (from the shown pack) or off. */
    default void setSplit(String key, int which, boolean on) { }

    /** Split texts. */
    default SplitTexts splitTexts(String key, int which) { return which == 0 ? texts("model", "inventory", 0.4F) : texts("adult", "baby", 0); }

    private static SplitTexts texts(String first, String second, float secondWidth) {
        String firstKey = "texturemixer.split." + first, secondKey = "texturemixer.split." + second;
        return new SplitTexts(firstKey, secondKey, firstKey + "_label", secondKey + "_label", secondKey + "_toggle", secondWidth);
    }

    /** Split option count. */
    default int splitOptionCount(String key, int which) { return 0; }

    /** Split's pick, or -1. */
    default int splitChosenIndex(String key, int which) { return -1; }

    /** Picks a split option. */
    default void splitChoose(String key, int which, int index) { }

    /** Split selector label. */
    default Component splitLabel(String key, int which) { return Component.literal(title(splitPack(key, which))); }

    /** Split pack, or null. */
    default @Nullable String splitPack(String key, int which) { return null; }

    /** Look count (0: no look row). */
    int lookCount(String key);

    /** Chosen look, or -1. */
    int lookChosen(String key);

    /** Chooses a look (-1: none). */
    void lookChoose(String key, int index);

    /** Look number (1: base texture). */
    int lookNumber(String key, int index);

    /** Previewed look, or -1. */
    default int lookShown(String key) { return lookChosen(key); }

    /** Look selector label. */
    Component lookLabel(String key);

    /** Preview button label, or null. */
    default @Nullable Component previewAction(String key) { return null; }

    /** Preview button action. */
    default void runPreviewAction(String key) { }

    /** Draws the preview. */
    void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY);

    /** Draws split 0's preview. */
    default void renderSplitPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) { }

    /** Preview click; true if used. */
    default boolean previewClick(double mouseX, double mouseY) { return false; }

    /** Last preview turns by dragging. */
    boolean draggable();

    /** Turns the preview. */
    void drag(double deltaX, double deltaY);

    /** Frees resources on screen close. */
    default void close() { }

    /** A screen rectangle. */
    record Box(int x, int y, int width, int height) {
        /** Point is inside. */
        public boolean contains(double pointX, double pointY) { return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height; }
    }

    /** A list heading. */
    record Group(int order, Component title) { }

    /** A split's translation keys; second box's width share. */
    record SplitTexts(String first, String second, String firstLabel, String secondLabel, String toggle, float secondWidth) { }
}
