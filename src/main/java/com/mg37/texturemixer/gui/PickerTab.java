package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * One tab of the screen: a list of rows (keys), each with pack options to pick from and a preview.
 * Split 0 is the item's inventory icon, split 1 the mob's baby texture.
 */
public interface PickerTab {
    /** Texts of the inventory-icon split. */
    SplitTexts INVENTORY = new SplitTexts("texturemixer.split.model", "texturemixer.split.inventory",
            "texturemixer.split.model_label", "texturemixer.split.inventory_label", "texturemixer.split.inventory_toggle", 0.4F);
    /** Texts of the baby-texture split. */
    SplitTexts BABY = new SplitTexts("texturemixer.split.adult", "texturemixer.split.baby",
            "texturemixer.split.adult_label", "texturemixer.split.baby_label", "texturemixer.split.baby_toggle", 0.0F);

    /** The tab's title. */
    Component title();

    /** The row keys, in list order. */
    List<String> keys();

    /** Rebuilds the rows from a new scan result (null before the first scan). */
    void refresh(ScanManager.@Nullable ScanSnapshot snapshot);

    /** Whether the row matches a search folded by {@link Labels#searchKey}. */
    default boolean matches(String key, String search) {
        return Labels.searchKey(key + " " + label(key)).contains(search);
    }

    /** Whether the Conflicts filter chip is offered. */
    default boolean hasConflictFilter() {
        return true;
    }

    /** Whether several packs provide the row's object. */
    default boolean isConflict(String key) {
        return optionCount(key) >= 2;
    }

    /** Whether the row has a pending pick. */
    boolean hasPick(String key);

    /** Whether the row's pending picks differ from the saved ones. */
    default boolean modified(String key) {
        return false;
    }

    /** The row's heading, or null for no headings. */
    default @Nullable Group group(String key) {
        return null;
    }

    /** The row's item icon (empty for none). */
    ItemStack icon(String key);

    /** The row's name. */
    String label(String key);

    /** The row's status text (the shown pack's title). */
    default String status(String key) {
        String pack = shownPack(key);
        return pack == null ? "" : packTitle(pack);
    }

    /** The status colour (ARGB). */
    default int statusColor(String key) {
        return hasPick(key) ? 0xFFFFFF55 : isConflict(key) ? 0xFFA8A8A8 : 0xFF6F6F6F;
    }

    /** The pack whose version is shown for the row, or null. */
    @Nullable String shownPack(String key);

    /** The number of options. */
    int optionCount(String key);

    /** The pack of an option, or null when options are not packs. */
    @Nullable String optionPack(String key, int index);

    /** The picked option, or -1. */
    int chosenIndex(String key);

    /** The option the game uses without a pick, or -1. */
    default int defaultIndex(String key) {
        return 0;
    }

    /** Picks an option. */
    void choose(String key, int index);

    /** The label of the main selector row. */
    default Component selectorLabel(String key) {
        return Component.literal(status(key));
    }

    /** The title of a pack. */
    default String packTitle(String pack) {
        Pack found = Minecraft.getInstance().getResourcePackRepository().getPack(pack);
        return found == null ? pack : found.getTitle().getString();
    }

    /** Whether a pick can't change what the game shows for the row. */
    default boolean locked(String key) {
        return false;
    }

    /** Why the tab's picks can't take effect, or null. */
    default @Nullable Component warning() {
        return null;
    }

    /** The label of the reset-one button. */
    default Component resetLabel() {
        return Component.translatable("texturemixer.reset_one");
    }

    /** Removes the row's picks. */
    void reset(String key);

    /** Tooltip lines about the row. */
    List<Component> details(String key);

    /** The message of an empty list; {@code filtered} when a filter hides every row. */
    default Component emptyMessage(boolean filtered) {
        return Component.translatable(filtered ? "texturemixer.empty_filtered" : "texturemixer.empty");
    }

    /** Whether the split has its own pick. */
    default boolean isSplit(String key, int which) {
        return false;
    }

    /** Whether the split can be turned on. */
    default boolean supportsSplit(String key, int which) {
        return false;
    }

    /** Turns the split on (from the shown pack) or off. */
    default void setSplit(String key, int which, boolean on) {
    }

    /** The split's texts. */
    default SplitTexts splitTexts(String key, int which) {
        return which == 0 ? INVENTORY : BABY;
    }

    /** The number of options of the split. */
    default int splitOptionCount(String key, int which) {
        return 0;
    }

    /** The split's picked option, or -1. */
    default int splitChosenIndex(String key, int which) {
        return -1;
    }

    /** Picks an option of the split. */
    default void splitChoose(String key, int which, int index) {
    }

    /** The label of the split's selector row. */
    default Component splitLabel(String key, int which) {
        String pack = splitPack(key, which);
        return Component.literal(pack == null ? "" : packTitle(pack));
    }

    /** The split's picked pack, or null. */
    default @Nullable String splitPack(String key, int which) {
        return null;
    }

    /** The number of looks of the shown pack (0: no look row). */
    default int lookCount(String key) {
        return 0;
    }

    /** The chosen look index, or -1. */
    default int lookChosen(String key) {
        return -1;
    }

    /** Chooses a look index (-1: none). */
    default void lookChoose(String key, int index) {
    }

    /** The look number (1 for the base texture) of a look index. */
    default int lookNumber(String key, int index) {
        return index + 1;
    }

    /** The look index shown in the preview, or -1. */
    default int lookShown(String key) {
        return lookChosen(key);
    }

    /** The label of the look selector row. */
    default Component lookLabel(String key) {
        return Component.empty();
    }

    /** The label of the preview's action button, or null for none. */
    default @Nullable Component previewAction(String key) {
        return null;
    }

    /** Runs the preview's action. */
    default void runPreviewAction(String key) {
    }

    /** Draws the row's preview. */
    void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY);

    /** Draws the preview of split 0 beside the main one. */
    default void renderSplitPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
    }

    /** Handles a click in the preview; true when used. */
    default boolean previewClick(double mouseX, double mouseY) {
        return false;
    }

    /** Whether the last drawn preview can be turned by dragging. */
    default boolean draggable() {
        return false;
    }

    /** Turns the preview by a mouse drag. */
    default void drag(double deltaX, double deltaY) {
    }

    /** Releases what the tab holds when the screen closes. */
    default void close() {
    }

    /** A screen rectangle. */
    record Box(int x, int y, int width, int height) {
        /** Whether the point lies inside. */
        public boolean contains(double px, double py) {
            return px >= x && px < x + width && py >= y && py < y + height;
        }
    }

    /** A list heading: sort order and title. */
    record Group(int order, Component title) {
    }

    /** Translation keys of a split: box titles, selector labels, toggle; share of the preview width for the second box. */
    record SplitTexts(String first, String second, String firstLabel, String secondLabel, String toggle, float secondWidth) {
    }
}
