package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.config.TextureMixerConfig.NameRule;
import com.mg37.texturemixer.conflict.Category;
import com.mg37.texturemixer.conflict.ConflictScanner.ConflictObject;
import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** The name rules: a row per {@code pending.names} entry (key = its index), the pack and look a mob of that name shows. */
public class NamesTab implements PickerTab {
    private final PendingChanges pending;
    private final AllTab all;
    private ScanManager.@Nullable ScanSnapshot snapshot;
    private @Nullable PickerTab last;

    /** A tab over {@code pending.names}; {@code all} supplies the icons and previews of the rules' objects. */
    public NamesTab(PendingChanges pending, AllTab all) {
        this.pending = pending;
        this.all = all;
    }

    /** Whether a name rule can apply to the object (mobs only). */
    public static boolean supports(@Nullable ConflictObject object) { return object != null && object.category() == Category.ENTITIES; }

    /** The rule of a row. */
    public NameRule rule(String k) { return pending.names.get(Integer.parseInt(k)); }

    private @Nullable ConflictObject object(String k) { return snapshot == null ? null : snapshot.conflicts().get(rule(k).object); }

    private List<String> sources(String k) {
        ConflictObject o = object(k);
        return o != null ? o.sources() : List.of(rule(k).pack);
    }

    private List<Integer> looks(String k) { return ConflictTab.looks(object(k), rule(k).pack); }

    @Override public Component title() { return Component.translatable("texturemixer.tab.names"); }

    @Override public List<String> keys() { return IntStream.range(0, pending.names.size()).mapToObj(String::valueOf).toList(); }

    @Override public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) { this.snapshot = snapshot; }

    @Override public boolean hasConflictFilter() { return false; }

    @Override public boolean hasPick(String k) { return true; }

    @Override
    public ItemStack icon(String k) {
        PickerTab tab = all.tabOf(rule(k).object);
        return tab == null ? ItemStack.EMPTY : tab.icon(rule(k).object);
    }

    @Override
    public String label(String k) {
        NameRule rule = rule(k);
        ConflictObject o = object(k);
        return (rule.name.isBlank() ? I18n.get("texturemixer.names.unnamed") : rule.name) + " - " + (o != null ? o.name() : rule.object);
    }

    @Override
    public String status(String k) {
        NameRule rule = rule(k);
        return packTitle(rule.pack) + (rule.look > 1 ? " #" + rule.look : "");
    }

    @Override public String shownPack(String k) { return rule(k).pack; }

    @Override public int optionCount(String k) { return sources(k).size(); }

    @Override public String optionPack(String k, int i) { return sources(k).get(i); }

    @Override public int chosenIndex(String k) { return sources(k).indexOf(shownPack(k)); }

    @Override public int defaultIndex(String k) { return -1; }

    @Override
    public void choose(String k, int i) {
        NameRule rule = rule(k);
        rule.pack = optionPack(k, i);
        if (!looks(k).contains(rule.look)) {
            rule.look = 1;
        }
    }

    @Override public Component resetLabel() { return Component.translatable("texturemixer.names.remove"); }

    @Override public void reset(String k) { pending.names.remove(Integer.parseInt(k)); }

    @Override
    public List<Component> details(String k) {
        NameRule rule = rule(k);
        return List.of(Component.literal(rule.object), Component.translatable("texturemixer.names.details", rule.name, packTitle(rule.pack), rule.look));
    }

    @Override public Component emptyMessage(boolean filtered) { return Component.translatable("texturemixer.names.empty"); }

    @Override public int lookCount(String k) { return looks(k).size(); }

    @Override public int lookChosen(String k) { return looks(k).indexOf(rule(k).look); }

    @Override
    public void lookChoose(String k, int i) {
        List<Integer> looks = looks(k);
        // A rule always names a look: "none" wraps to the other end
        rule(k).look = looks.get(i >= 0 ? i : lookChosen(k) == 0 ? looks.size() - 1 : 0);
    }

    @Override public int lookNumber(String k, int i) { return looks(k).get(i); }

    @Override public Component lookLabel(String k) { return Component.translatable("texturemixer.look", rule(k).look, lookCount(k)); }

    @Override
    public void renderPreview(final GuiGraphicsExtractor graphics, final String k, final Box box, final int mouseX, final int mouseY) {
        final ConflictObject o = object(k);
        last = all.tabOf(rule(k).object);
        if (o != null && last instanceof ConflictTab tab) {
            tab.render(graphics, o, rule(k).pack, Math.max(0, lookChosen(k)), box);
        }
    }

    @Override public boolean draggable() { return last != null && last.draggable(); }

    @Override public void drag(double deltaX, double deltaY) { last.drag(deltaX, deltaY); }
}
