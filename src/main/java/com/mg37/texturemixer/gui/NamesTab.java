/*
 * A picker tab listing name rules from pending.names, with each row key being the rule's list
 * index as a string. It looks up the rule's object in the last snapshot to offer the packs that
 * provide it and their looks, falling back to the rule's own pack when the object is not found.
 * Icons and previews go to the tab that all reports for the object; the tab used by the latest
 * preview is kept so drags reach it.
 */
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

/** Name rules, keyed by index. */
public class NamesTab implements PickerTab {
    /**
     * Its names list is what the row keys index into.
     */
    private final PendingChanges pending;
    private final AllTab all;
    /**
     * Null until the first refresh; lookups then fall back to the rule's own data.
     */
    private ScanManager.@Nullable ScanSnapshot snapshot;
    /**
     * Set on each renderPreview and read by draggable and drag.
     */
    private @Nullable PickerTab last;

    /** all: icon and preview source. */
    public NamesTab(PendingChanges pending, AllTab all) {
        this.pending = pending;
        this.all = all;
    }

    /** Name rules apply to mobs only. */
    public static boolean supports(@Nullable ConflictObject object) { return object != null && object.category() == Category.ENTITIES; }

    /** Row's rule. */
    public NameRule rule(String key) { return pending.names.get(Integer.parseInt(key)); }

    /**
     * Null before a scan or when the rule's object is not among the conflicts.
     */
    private @Nullable ConflictObject object(String key) { return snapshot == null ? null : snapshot.conflicts().get(rule(key).object); }

    private List<String> sources(String key) {
        ConflictObject object = object(key);
        // The fallback offers one option, the rule's own pack.
        return object != null ? object.sources() : List.of(rule(key).pack);
    }

    private List<Integer> looks(String key) { return ConflictTab.looks(object(key), rule(key).pack); }

    @Override
    public Component title() { return Component.translatable("texturemixer.tab.names"); }

    @Override
    public List<String> keys() { return IntStream.range(0, pending.names.size()).mapToObj(String::valueOf).toList(); }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) { this.snapshot = snapshot; }

    @Override
    public boolean hasConflictFilter() { return false; }

    /**
     * Every rule counts as picked, so statusColor always gives the pick colour.
     */
    @Override
    public boolean hasPick(String key) { return true; }

    @Override
    public ItemStack icon(String key) {
        PickerTab tab = all.tabOf(rule(key).object);
        // No owning tab gives an empty icon.
        return tab == null ? ItemStack.EMPTY : tab.icon(rule(key).object);
    }

    @Override
    public String label(String key) {
        NameRule rule = rule(key);
        ConflictObject object = object(key);
        // A blank name shows the translated unnamed text, and the raw object id stands in when the
        // object is not found.
        return (rule.name.isBlank() ? I18n.get("texturemixer.names.unnamed") : rule.name) + " - " + (object != null ? object.name() : rule.object);
    }

    @Override
    public String status(String key) {
        NameRule rule = rule(key);
        // Look 1 adds nothing; look 3 gives the pack title plus " #3".
        return packTitle(rule.pack) + (rule.look > 1 ? " #" + rule.look : "");
    }

    @Override
    public String shownPack(String key) { return rule(key).pack; }

    @Override
    public int optionCount(String key) { return sources(key).size(); }

    @Override
    public String optionPack(String key, int index) { return sources(key).get(index); }

    @Override
    public int chosenIndex(String key) { return sources(key).indexOf(shownPack(key)); }

    /**
     * No option is marked as default.
     */
    @Override
    public int defaultIndex(String key) { return -1; }

    @Override
    public void choose(String key, int index) {
        NameRule rule = rule(key);
        rule.pack = optionPack(key, index);
        // The current look survives a pack change only if the new pack offers it; otherwise it
        // falls back to 1.
        if (!looks(key).contains(rule.look)) {
            rule.look = 1;
        }
    }

    @Override
    public Component resetLabel() { return Component.translatable("texturemixer.names.remove"); }

    /**
     * parseInt yields an int, so this removes by index, not by value.
     */
    @Override
    public void reset(String key) { pending.names.remove(Integer.parseInt(key)); }

    @Override
    public List<Component> details(String key) {
        NameRule rule = rule(key);
        return List.of(Component.literal(rule.object), Component.translatable("texturemixer.names.details", rule.name, packTitle(rule.pack), rule.look));
    }

    @Override
    public Component emptyMessage(boolean filtered) { return Component.translatable("texturemixer.names.empty"); }

    @Override
    public int lookCount(String key) { return looks(key).size(); }

    @Override
    public int lookChosen(String key) { return looks(key).indexOf(rule(key).look); }

    @Override
    public void lookChoose(String key, int index) {
        List<Integer> looks = looks(key);
        // Rules need a look: "none" wraps around
        rule(key).look = looks.get(index >= 0 ? index : lookChosen(key) == 0 ? looks.size() - 1 : 0);
    }

    @Override
    public int lookNumber(String key, int index) { return looks(key).get(index); }

    @Override
    public Component lookLabel(String key) { return Component.translatable("texturemixer.look", rule(key).look, lookCount(key)); }

    @Override
    public void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        ConflictObject object = object(key);
        last = all.tabOf(rule(key).object);
        if (object != null && last instanceof ConflictTab tab) {
            // lookChosen is -1 when the rule's look is not offered, so it is clamped to the first
            // look.
            tab.render(graphics, object, rule(key).pack, Math.max(0, lookChosen(key)), box);
        }
    }

    @Override
    public boolean draggable() { return last != null && last.draggable(); }

    /**
     * Forwards to the tab saved by the latest renderPreview.
     */
    @Override
    public void drag(double deltaX, double deltaY) { last.drag(deltaX, deltaY); }
}
