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

/** The name rules: a row per {@code pending.names} entry (key = its index) naming the pack and look a named mob shows. */
public class NamesTab implements PickerTab {
    private final PendingChanges pending;
    private final AllTab all;
    private ScanManager.@Nullable ScanSnapshot snapshot;
    private @Nullable PickerTab last;

    /** A tab over {@code pending.names}; {@code all} supplies icons and previews of the rules' objects. */
    public NamesTab(PendingChanges pending, AllTab all) {
        this.pending = pending;
        this.all = all;
    }

    /** Whether a name rule can apply to the object (mobs only). */
    public static boolean supports(@Nullable ConflictObject object) {
        return object != null && object.category() == Category.ENTITIES;
    }

    /** The rule of a row, or null. */
    public @Nullable NameRule rule(String key) {
        int index = Integer.parseInt(key);
        return index >= 0 && index < pending.names.size() ? pending.names.get(index) : null;
    }

    private @Nullable ConflictObject object(String key) {
        NameRule rule = rule(key);
        return rule == null || snapshot == null ? null : snapshot.conflicts().get(rule.object);
    }

    private List<String> sources(String key) {
        ConflictObject object = object(key);
        NameRule rule = rule(key);
        return object != null ? object.sources() : rule != null ? List.of(rule.pack) : List.of();
    }

    private List<Integer> looks(String key) {
        ConflictObject object = object(key);
        NameRule rule = rule(key);
        List<Integer> looks = object == null || rule == null ? List.of() : object.looks().getOrDefault(rule.pack, List.of());
        return looks.size() > 1 ? looks : List.of();
    }

    @Override
    public Component title() {
        return Component.translatable("texturemixer.tab.names");
    }

    @Override
    public List<String> keys() {
        return IntStream.range(0, pending.names.size()).mapToObj(String::valueOf).toList();
    }

    @Override
    public void refresh(ScanManager.@Nullable ScanSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public boolean hasConflictFilter() {
        return false;
    }

    @Override
    public boolean hasPick(String key) {
        return true;
    }

    @Override
    public ItemStack icon(String key) {
        NameRule rule = rule(key);
        String allKey = rule == null ? null : all.keyOf(rule.object);
        return allKey == null ? ItemStack.EMPTY : all.icon(allKey);
    }

    @Override
    public String label(String key) {
        NameRule rule = rule(key);
        ConflictObject object = object(key);
        if (rule == null) {
            return key;
        }
        String name = rule.name.isBlank() ? I18n.get("texturemixer.names.unnamed") : rule.name;
        return name + " - " + (object != null ? object.name() : rule.object);
    }

    @Override
    public String status(String key) {
        NameRule rule = rule(key);
        return rule == null ? "" : packTitle(rule.pack) + (rule.look > 1 ? " #" + rule.look : "");
    }

    @Override
    public @Nullable String shownPack(String key) {
        NameRule rule = rule(key);
        return rule == null ? null : rule.pack;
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
        return sources(key).indexOf(shownPack(key));
    }

    @Override
    public int defaultIndex(String key) {
        return -1;
    }

    @Override
    public void choose(String key, int index) {
        NameRule rule = rule(key);
        String pack = optionPack(key, index);
        if (rule != null && pack != null) {
            rule.pack = pack;
            if (!looks(key).contains(rule.look)) {
                rule.look = 1;
            }
        }
    }

    @Override
    public Component resetLabel() {
        return Component.translatable("texturemixer.names.remove");
    }

    @Override
    public void reset(String key) {
        if (rule(key) != null) {
            pending.names.remove(Integer.parseInt(key));
        }
    }

    @Override
    public List<Component> details(String key) {
        NameRule rule = rule(key);
        return rule == null ? List.of() : List.of(Component.literal(rule.object),
                Component.translatable("texturemixer.names.details", rule.name, packTitle(rule.pack), rule.look));
    }

    @Override
    public Component emptyMessage(boolean filtered) {
        return Component.translatable("texturemixer.names.empty");
    }

    @Override
    public int lookCount(String key) {
        return looks(key).size();
    }

    @Override
    public int lookChosen(String key) {
        NameRule rule = rule(key);
        return rule == null ? -1 : looks(key).indexOf(rule.look);
    }

    @Override
    public void lookChoose(String key, int index) {
        NameRule rule = rule(key);
        List<Integer> looks = looks(key);
        if (rule != null && !looks.isEmpty()) {
            // A rule always names a look: "none" wraps to the other end
            rule.look = looks.get(index >= 0 ? index : lookChosen(key) == 0 ? looks.size() - 1 : 0);
        }
    }

    @Override
    public int lookNumber(String key, int index) {
        List<Integer> looks = looks(key);
        return index >= 0 && index < looks.size() ? looks.get(index) : 1;
    }

    @Override
    public Component lookLabel(String key) {
        NameRule rule = rule(key);
        return Component.translatable("texturemixer.look", rule == null ? 1 : rule.look, lookCount(key));
    }

    @Override
    public void renderPreview(GuiGraphicsExtractor graphics, String key, Box box, int mouseX, int mouseY) {
        NameRule rule = rule(key);
        ConflictObject object = object(key);
        String allKey = rule == null ? null : all.keyOf(rule.object);
        last = allKey == null ? null : all.owner(allKey);
        if (object != null && last instanceof ConflictTab tab) {
            tab.render(graphics, object, rule.pack, Math.max(0, lookChosen(key)), box);
        }
    }

    @Override
    public boolean draggable() {
        return last != null && last.draggable();
    }

    @Override
    public void drag(double deltaX, double deltaY) {
        if (last != null) {
            last.drag(deltaX, deltaY);
        }
    }
}
