package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** A tab of the screen: rows (keys) with options (packs) to pick and a preview. Split 0 is an item's inventory icon, split 1 a mob's baby texture. */
public interface PickerTab {
    /** The title. */
    Component title();

    /** The row keys in list order. */
    List<String> keys();

    /** Rebuilds the rows from a scan result (null before the first). */
    void refresh(ScanManager.@Nullable ScanSnapshot snapshot);

    /** Whether the row matches a search folded by {@link Labels#searchKey}. */
    default boolean matches(String key, String search) { return Labels.searchKey(key + " " + label(key)).contains(search); }

    /** Whether the Conflicts filter applies. */
    default boolean hasConflictFilter() { return true; }

    /** Whether several packs provide the row. */
    default boolean isConflict(String key) { return optionCount(key) > 1; }

    /** Whether the row has a pick. */
    boolean hasPick(String key);

    /** Whether the row's picks differ from the saved ones. */
    default boolean modified(String key) { return false; }

    /** The row's heading, or null. */
    default @Nullable Group group(String key) { return null; }

    /** The row's item icon (empty for none). */
    ItemStack icon(String key);

    /** The row's name. */
    String label(String key);

    /** The row's status text. */
    default String status(String key) { return title(shownPack(key)); }

    /** The status colour. */
    default int statusColor(String key) { return hasPick(key) ? 0xFFFFFF55 : isConflict(key) ? 0xFFA8A8A8 : 0xFF6F6F6F; }

    /** The pack the row shows, or null. */
    @Nullable String shownPack(String key);

    /** The number of options. */
    int optionCount(String key);

    /** An option's pack, or null when options are not packs. */
    @Nullable String optionPack(String key, int index);

    /** The picked option, or -1. */
    int chosenIndex(String key);

    /** The option in use without a pick, or -1. */
    default int defaultIndex(String key) { return 0; }

    /** Picks an option. */
    void choose(String key, int index);

    /** The main selector's label. */
    default Component selectorLabel(String key) { return Component.literal(status(key)); }

    /** A pack's title. */
    default String packTitle(String pack) {
        var found = Minecraft.getInstance().getResourcePackRepository().getPack(pack);
        return found == null ? pack : found.getTitle().getString();
    }

    private String title(@Nullable String pack) { return pack == null ? "" : packTitle(pack); }

    /** Whether a pick can't change what the game shows. */
    default boolean locked(String key) { return false; }

    /** Why the tab's picks can't take effect, or null. */
    default @Nullable Component warning() { return null; }

    /** The reset button's label. */
    default Component resetLabel() { return Component.translatable("texturemixer.reset_one"); }

    /** Removes the row's picks. */
    void reset(String key);

    /** The row's tooltip lines. */
    List<Component> details(String key);

    /** The empty list's message; {@code filtered}: a filter hides every row. */
    default Component emptyMessage(boolean filtered) { return Component.translatable(filtered ? "texturemixer.empty_filtered" : "texturemixer.empty"); }

    /** Whether the split has its own pick. */
    default boolean isSplit(String key, int which) { return false; }

    /** Whether the split can be turned on. */
    default boolean supportsSplit(String key, int which) { return false; }

    /** Turns the split on (from the shown pack) or off. */
    default void setSplit(String key, int which, boolean on) { }

    /** The split's texts. */
    default SplitTexts splitTexts(String key, int which) { return which == 0 ? texts("model", "inventory", 0.4F) : texts("adult", "baby", 0); }

    private static SplitTexts texts(String first, String second, float secondWidth) {
        String a = "texturemixer.split." + first, b = "texturemixer.split." + second;
        return new SplitTexts(a, b, a + "_label", b + "_label", b + "_toggle", secondWidth);
    }

    /** The split's number of options. */
    default int splitOptionCount(String key, int which) { return 0; }

    /** The split's picked option, or -1. */
    default int splitChosenIndex(String key, int which) { return -1; }

    /** Picks an option of the split. */
    default void splitChoose(String key, int which, int index) { }

    /** The split selector's label. */
    default Component splitLabel(String key, int which) { return Component.literal(title(splitPack(key, which))); }

    /** The split's pack, or null. */
    default @Nullable String splitPack(String key, int which) { return null; }

    /** The shown pack's number of looks (0: no look row). */
    int lookCount(String key);

    /** The chosen look, or -1. */
    int lookChosen(String key);

    /** Chooses a look (-1: none). */
    void lookChoose(String key, int index);

    /** A look's number (1: the base texture). */
    int lookNumber(String key, int index);

    /** The look the preview shows, or -1. */
    default int lookShown(String key) { return lookChosen(key); }

    /** The look selector's label. */
    Component lookLabel(String key);

    /** The preview button's label, or null for none. */
    default @Nullable Component previewAction(String key) { return null; }

    /** Runs the preview button's action. */
    default void runPreviewAction(String key) { }

    /** Draws the row's preview. */
    void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY);

    /** Draws split 0's preview. */
    default void renderSplitPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) { }

    /** Handles a click in the preview; true when used. */
    default boolean previewClick(double mouseX, double mouseY) { return false; }

    /** Whether the last preview turns by dragging. */
    boolean draggable();

    /** Turns the preview by a drag. */
    void drag(double deltaX, double deltaY);

    /** Releases what the tab holds when the screen closes. */
    default void close() { }

    /** A screen rectangle. */
    record Box(int x, int y, int width, int height) {
        /** Whether the point lies inside. */
        public boolean contains(double px, double py) { return px >= x && px < x + width && py >= y && py < y + height; }
    }

    /** A list heading. */
    record Group(int order, Component title) { }

    /** A split's translation keys (box titles, selector labels, toggle) and the second box's share of the preview width. */
    record SplitTexts(String first, String second, String firstLabel, String secondLabel, String toggle, float secondWidth) { }
}
