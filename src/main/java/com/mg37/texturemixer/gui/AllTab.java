package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Every category tab's rows in one list under category headings; keys are {@code <tab index>|<inner key>}, each member asks the owning tab. */
public class AllTab implements PickerTab {
    private final List<PickerTab> tabs;
    private @Nullable PickerTab last;

    /** A tab over the category tabs (in tab order). */
    public AllTab(List<PickerTab> tabs) { this.tabs = tabs; }

    /** The category tab's own key of a key of this tab. */
    public String inner(String key) { return key.substring(key.indexOf('|') + 1); }

    private PickerTab o(String key) { return tabs.get(Integer.parseInt(key.substring(0, key.indexOf('|')))); }

    @Nullable PickerTab tabOf(String innerKey) { return tabs.stream().filter(t -> t.keys().contains(innerKey)).findFirst().orElse(null); }

    @Override public Component title() { return Component.translatable("texturemixer.tab.all"); }

    @Override
    public List<String> keys() {
        return IntStream.range(0, tabs.size()).boxed().flatMap(i -> tabs.get(i).keys().stream().map(k -> i + "|" + k)).toList();
    }

    @Override public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) { }

    @Override public Group group(String key) { return new Group(tabs.indexOf(o(key)), o(key).title()); }

    @Override public @Nullable Component warning() { return tabs.stream().map(PickerTab::warning).filter(Objects::nonNull).findFirst().orElse(null); }

    @Override public void close() { tabs.forEach(PickerTab::close); }

    @Override
    public void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        last = o(key);
        last.renderPreview(graphics, inner(key), box, mouseX, mouseY);
    }

    @Override public boolean draggable() { return last != null && last.draggable(); }

    @Override public void drag(double deltaX, double deltaY) { last.drag(deltaX, deltaY); }

    @Override public boolean previewClick(double mouseX, double mouseY) { return last != null && last.previewClick(mouseX, mouseY); }

    // Plain delegation to the owning tab (each overrides a PickerTab member)
    public void renderSplitPreview(GuiGraphicsExtractor g, String k, Box b, int x, int y) { o(k).renderSplitPreview(g, inner(k), b, x, y); }
    public boolean matches(String k, String s) { return o(k).matches(inner(k), s); }
    public boolean isConflict(String k) { return o(k).isConflict(inner(k)); }
    public boolean hasPick(String k) { return o(k).hasPick(inner(k)); }
    public boolean modified(String k) { return o(k).modified(inner(k)); }
    public ItemStack icon(String k) { return o(k).icon(inner(k)); }
    public String label(String k) { return o(k).label(inner(k)); }
    public String status(String k) { return o(k).status(inner(k)); }
    public int statusColor(String k) { return o(k).statusColor(inner(k)); }
    public @Nullable String shownPack(String k) { return o(k).shownPack(inner(k)); }
    public int optionCount(String k) { return o(k).optionCount(inner(k)); }
    public @Nullable String optionPack(String k, int i) { return o(k).optionPack(inner(k), i); }
    public int chosenIndex(String k) { return o(k).chosenIndex(inner(k)); }
    public int defaultIndex(String k) { return o(k).defaultIndex(inner(k)); }
    public void choose(String k, int i) { o(k).choose(inner(k), i); }
    public Component selectorLabel(String k) { return o(k).selectorLabel(inner(k)); }
    public boolean locked(String k) { return o(k).locked(inner(k)); }
    public void reset(String k) { o(k).reset(inner(k)); }
    public List<Component> details(String k) { return o(k).details(inner(k)); }
    public boolean isSplit(String k, int w) { return o(k).isSplit(inner(k), w); }
    public boolean supportsSplit(String k, int w) { return o(k).supportsSplit(inner(k), w); }
    public void setSplit(String k, int w, boolean on) { o(k).setSplit(inner(k), w, on); }
    public SplitTexts splitTexts(String k, int w) { return o(k).splitTexts(inner(k), w); }
    public int splitOptionCount(String k, int w) { return o(k).splitOptionCount(inner(k), w); }
    public int splitChosenIndex(String k, int w) { return o(k).splitChosenIndex(inner(k), w); }
    public void splitChoose(String k, int w, int i) { o(k).splitChoose(inner(k), w, i); }
    public Component splitLabel(String k, int w) { return o(k).splitLabel(inner(k), w); }
    public @Nullable String splitPack(String k, int w) { return o(k).splitPack(inner(k), w); }
    public int lookCount(String k) { return o(k).lookCount(inner(k)); }
    public int lookChosen(String k) { return o(k).lookChosen(inner(k)); }
    public void lookChoose(String k, int i) { o(k).lookChoose(inner(k), i); }
    public int lookNumber(String k, int i) { return o(k).lookNumber(inner(k), i); }
    public int lookShown(String k) { return o(k).lookShown(inner(k)); }
    public Component lookLabel(String k) { return o(k).lookLabel(inner(k)); }
    public @Nullable Component previewAction(String k) { return o(k).previewAction(inner(k)); }
    public void runPreviewAction(String k) { o(k).runPreviewAction(inner(k)); }
}
