/*
 * Combines the category tabs into one list. Each key is the inner tab's index, a bar, then that
 * tab's own key. Most calls split the key, find the owning tab by index and forward the inner key.
 * The preview methods remember the tab that last drew a preview, so drags and preview clicks reach
 * the tab behind the visible preview. refresh does nothing here, so the inner tabs must be
 * refreshed by whoever owns them.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** All tabs' rows under headings; keys: {@code <tab index>|<key>}. */
public class AllTab implements PickerTab {
    private final List<PickerTab> tabs;
    /**
     * Set by renderPreview and null until the first preview is drawn. draggable and previewClick
     * check for null, but drag uses it directly, so drag must come after a renderPreview.
     */
    private @Nullable PickerTab last;

    /** Over the category tabs, in tab order. */
    public AllTab(List<PickerTab> tabs) { this.tabs = tabs; }

    /** The owning tab's key. */
    public String inner(String key) { return key.substring(key.indexOf('|') + 1); }

    /**
     * Parses the text before the first bar as an index into tabs; e.g. 1|stone goes to
     * tabs.get(1).
     */
    private PickerTab owner(String key) { return tabs.get(Integer.parseInt(key.substring(0, key.indexOf('|')))); }

    /**
     * Returns the first tab whose key list contains the inner key, so a key present in two tabs
     * maps to the earlier one. Every tab's key list is built and scanned on each call.
     */
    @Nullable PickerTab tabOf(String innerKey) { return tabs.stream().filter(tab -> tab.keys().contains(innerKey)).findFirst().orElse(null); }

    @Override
    public Component title() { return Component.translatable("texturemixer.tab.all"); }

    @Override
    public List<String> keys() {
        // Keys come tab by tab in tab order: all 0| keys first, then 1| keys, and so on, each tab
        // keeping its own key order.
        return IntStream.range(0, tabs.size()).boxed().flatMap(index -> tabs.get(index).keys().stream().map(key -> index + "|" + key)).toList();
    }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) { }

    @Override
    public Group group(String key) { return new Group(tabs.indexOf(owner(key)), owner(key).title()); }

    @Override
    public @Nullable Component warning() { return tabs.stream().map(PickerTab::warning).filter(Objects::nonNull).findFirst().orElse(null); }

    @Override
    public void close() { tabs.forEach(PickerTab::close); }

    @Override
    public void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        last = owner(key);
        last.renderPreview(graphics, inner(key), box, mouseX, mouseY);
    }

    @Override
    public boolean draggable() { return last != null && last.draggable(); }

    @Override
    public void drag(double deltaX, double deltaY) { last.drag(deltaX, deltaY); }

    @Override
    public boolean previewClick(double mouseX, double mouseY) { return last != null && last.previewClick(mouseX, mouseY); }

    @Override
    public void renderSplitPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) { owner(key).renderSplitPreview(graphics, inner(key), box, mouseX, mouseY); }

    @Override
    public boolean matches(String key, String search) { return owner(key).matches(inner(key), search); }

    @Override
    public boolean hasPick(String key) { return owner(key).hasPick(inner(key)); }

    @Override
    public boolean modified(String key) { return owner(key).modified(inner(key)); }

    @Override
    public ItemStack icon(String key) { return owner(key).icon(inner(key)); }

    @Override
    public String label(String key) { return owner(key).label(inner(key)); }

    @Override
    public @Nullable String shownPack(String key) { return owner(key).shownPack(inner(key)); }

    @Override
    public int optionCount(String key) { return owner(key).optionCount(inner(key)); }

    @Override
    public @Nullable String optionPack(String key, int index) { return owner(key).optionPack(inner(key), index); }

    @Override
    public int chosenIndex(String key) { return owner(key).chosenIndex(inner(key)); }

    /**
     * Setters forward the inner key, so picks land in the owning tab's state and, through it, in
     * the shared pending changes.
     */
    @Override
    public void choose(String key, int index) { owner(key).choose(inner(key), index); }

    @Override
    public boolean locked(String key) { return owner(key).locked(inner(key)); }

    @Override
    public void reset(String key) { owner(key).reset(inner(key)); }

    @Override
    public List<Component> details(String key) { return owner(key).details(inner(key)); }

    @Override
    public boolean isSplit(String key, int which) { return owner(key).isSplit(inner(key), which); }

    @Override
    public boolean supportsSplit(String key, int which) { return owner(key).supportsSplit(inner(key), which); }

    @Override
    public void setSplit(String key, int which, boolean on) { owner(key).setSplit(inner(key), which, on); }

    @Override
    public int splitOptionCount(String key, int which) { return owner(key).splitOptionCount(inner(key), which); }

    @Override
    public int splitChosenIndex(String key, int which) { return owner(key).splitChosenIndex(inner(key), which); }

    @Override
    public void splitChoose(String key, int which, int index) { owner(key).splitChoose(inner(key), which, index); }

    @Override
    public @Nullable String splitPack(String key, int which) { return owner(key).splitPack(inner(key), which); }

    @Override
    public int lookCount(String key) { return owner(key).lookCount(inner(key)); }

    @Override
    public int lookChosen(String key) { return owner(key).lookChosen(inner(key)); }

    @Override
    public void lookChoose(String key, int index) { owner(key).lookChoose(inner(key), index); }

    @Override
    public int lookNumber(String key, int index) { return owner(key).lookNumber(inner(key), index); }

    @Override
    public int lookShown(String key) { return owner(key).lookShown(inner(key)); }

    @Override
    public Component lookLabel(String key) { return owner(key).lookLabel(inner(key)); }

    @Override
    public @Nullable Component previewAction(String key) { return owner(key).previewAction(inner(key)); }

    @Override
    public void runPreviewAction(String key) { owner(key).runPreviewAction(inner(key)); }
}
