/*
 * Shows a two-panel picker where the user browses resource keys grouped into tabs and picks which
 * pack supplies each one, staging every choice in a shared PendingChanges until Apply, Reset All
 * or an import replaces it. The constructor builds one tab per Category (or an API-supplied
 * replacement), an AllTab wrapping them, and a NamesTab, all sharing the same pending object. Each
 * frame, extractRenderState re-checks the scan result, recomputes the detail layout, then button
 * state, then draws header tabs, filter chips, the key list and the detail panel. Selection,
 * scroll offset and filter are kept per tab in arrays indexed by tab position, and refilter
 * rebuilds the visible keys and list rows whenever search, filter, tab or scan data change. Mouse,
 * wheel and key handlers all funnel into the same step, stepLook and choose helpers that the
 * arrows, dots and pack strip use.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.api.TextureMixerApi;
import com.mg37.texturemixer.compat.ItemComponents;
import com.mg37.texturemixer.config.SettingsTransfer;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.Category;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.preview.PreviewLevel;
import com.mg37.texturemixer.preview.SoundPreview;
import com.mg37.texturemixer.scan.ScanManager;
import com.mg37.texturemixer.util.Ids;
import com.mg37.texturemixer.util.Notifier;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class TextureMixerScreen extends Screen {
    /**
     * Layout sizes in GUI pixels; HEADER and FOOTER are the heights reserved above and below both
     * panels, so init sets top to HEADER and bottom to height minus FOOTER.
     */
    private static final int MARGIN = 8;
    private static final int HEADER = 28;
    private static final int FOOTER = 50;
    private static final int HEAD_SIZE = 40;
    private static final int ROW_HEIGHT = 18;
    /**
     * DOT and DOT_GAP size the option and look dots; DOT_GAP also spaces the filter chips in
     * chips().
     */
    private static final int DOT = 5;
    private static final int DOT_GAP = 3;
    private static final int ICON = 16;
    private static final int ICON_GAP = 4;
    private static final int LABEL_ICON = 12;
    private static final int ROW_ICON = 10;
    /**
     * Bounds for arrowOffset, the distance from the detail panel centre to each selector arrow:
     * with rightW 200 the raw value 200/2-24 = 76 is kept, while a 100-wide panel gives 26 and is
     * raised to 62.
     */
    private static final int MIN_ARROW_OFFSET = 62;
    private static final int MAX_ARROW_OFFSET = 120;
    private static final int TAB_HEIGHT = 24;
    private static final int TAB_PADDING = 16;

    /**
     * Each background and separator has a menu and an in-world variant, picked by whether a level
     * is loaded.
     */
    private static final Identifier LIST_BACKGROUND = Ids.of("minecraft", "textures/gui/menu_list_background.png");
    private static final Identifier INWORLD_LIST_BACKGROUND = Ids.of("minecraft", "textures/gui/inworld_menu_list_background.png");
    private static final Identifier TAB = Ids.of("minecraft", "widget/tab");
    private static final Identifier TAB_HIGHLIGHTED = Ids.of("minecraft", "widget/tab_highlighted");
    private static final Identifier TAB_SELECTED = Ids.of("minecraft", "widget/tab_selected");
    private static final Identifier TAB_SELECTED_HIGHLIGHTED = Ids.of("minecraft", "widget/tab_selected_highlighted");
    private static final Identifier BUTTON = Ids.of("minecraft", "widget/button");
    private static final Identifier BUTTON_HIGHLIGHTED = Ids.of("minecraft", "widget/button_highlighted");
    private static final Identifier CHECKBOX = Ids.of("minecraft", "widget/checkbox");
    private static final Identifier CHECKBOX_HIGHLIGHTED = Ids.of("minecraft", "widget/checkbox_highlighted");
    private static final Identifier CHECKBOX_SELECTED = Ids.of("minecraft", "widget/checkbox_selected");
    private static final Identifier CHECKBOX_SELECTED_HIGHLIGHTED = Ids.of("minecraft", "widget/checkbox_selected_highlighted");
    private static final Identifier SCROLLER = Ids.of("minecraft", "widget/scroller");
    private static final Identifier SCROLLER_BACKGROUND = Ids.of("minecraft", "widget/scroller_background");
    /**
     * Hit width used by overArrow; the clickable box spans ARROW_W/2+2 = 11 px to each side of an
     * arrow centre.
     */
    private static final int ARROW_W = 18;

    /**
     * Vertical offset of the filter chip row below top; chips are 12 px tall, so they end just
     * above listY at top+40.
     */
    private static final int CHIP_Y = 24;
    private static final int LIST_TOP = HEADER + 12;

    /**
     * Filter ids stored per tab in filters; FILTER_ALL is 0, so the freshly allocated int array
     * starts every tab unfiltered.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_CONFLICTS = 1;
    private static final int FILTER_MINE = 2;

    private final @Nullable Screen parent;
    /**
     * Single change set shared by every tab and by import, export, Apply and Reset All; nothing is
     * committed until apply() calls pending.apply().
     */
    private final PendingChanges pending = new PendingChanges();
    private final NamesTab namesTab;
    private final AuthorHead authorHead = new AuthorHead();
    /**
     * Cache of model renders for list icons keyed by item id; refreshFromScan clears it whenever a
     * new scan result is taken.
     */
    private final ModelPreview listIcons = new ModelPreview(true, true);
    /**
     * Built lazily by renderVanillaIcon and dropped on each scan refresh, so the next icon draw
     * rebuilds it from current data.
     */
    private @Nullable PackLookup vanillaLookup;

    private final List<PickerTab> tabs = new ArrayList<>();
    /**
     * Per-tab state, sized in the constructor to tabs.size() and indexed by position in tabs, so
     * switching tabs brings back that tab's selection, scroll offset and filter.
     */
    private final String[] selectedKeys;
    private final double[] scrolls;
    private final int[] filters;
    /**
     * Indices into tabs that currently get a header tab; refreshFromScan keeps tabIndex inside
     * this list.
     */
    private List<Integer> visibleTabs = List.of(0);
    private int tabIndex;

    /**
     * Keys of the current tab that pass search and filter; rows holds the same keys in display
     * order plus group header rows.
     */
    private List<String> visible = List.of();
    private List<Row> rows = List.of();

    /**
     * Scan result version last applied; refreshFromScan skips its work while ScanManager reports
     * the same version unless forced.
     */
    private int seenResultVersion = -1;
    /**
     * Whether creative tabs were ready at the last refresh; a frame that finds them newly ready
     * forces one extra refresh, after which this flag stays true.
     */
    private boolean creativeTabsSeen;
    private boolean draggingPreview;
    /**
     * Selected key as of the previous frame; a change stops any playing sound preview.
     */
    private @Nullable String lastSelected;

    /**
     * Panel geometry set in init: the left column holds the search box, chips and list, the right
     * column the details.
     */
    private int leftX;
    private int leftW;
    private int top;
    private int bottom;
    private int listX;
    private int listY;
    private int listW;
    private int listH;
    private int rightX;
    private int rightW;
    private final int[] tabXs;
    private final int[] tabWidths;

    /**
     * Detail layout recomputed every frame by layoutDetails; any Y field set to -1 marks a hidden
     * row that rendering and click handling skip.
     */
    private PickerTab.Box previewBox = new PickerTab.Box(0, 0, 1, 1);
    private PickerTab.@Nullable Box inventoryBox;
    private int selectorY;
    /**
     * One Y per split selector, index 0 and 1 matching the split index passed to the tab.
     */
    private final int[] splitSelectorYs = { -1, -1 };
    private int lookSelectorY = -1;
    private int lookDotsY = -1;
    private int dotsY;
    private boolean packStrip;
    private int buttonsY;
    /**
     * Filled by updateButtons for the two split checkboxes; a box of width 0 means that split is
     * not offered for the key.
     */
    private final PickerTab.Box[] splitToggles = new PickerTab.Box[2];
    /**
     * True when the split toggles do not fit beside the reset button and move to their own row 12
     * px above it.
     */
    private boolean toggleRow;
    private PickerTab.Box infoIcon = new PickerTab.Box(0, 0, 0, 0);

    private EditBox search;
    private FlatButton resetOneButton;
    private FlatButton applyButton;
    private FlatButton cancelButton;
    private FlatButton resetButton;
    private FlatButton actionButton;

    private EditBox nameField;
    /**
     * Rule the name field edits; its responder writes typed text straight into this rule, and null
     * detaches the field.
     */
    private @Nullable TextureMixerConfig.NameRule nameFieldRule;
    private FlatButton nameButton;

    /**
     * Tab order is All, then each Category in declaration order, then Names; the per-tab arrays
     * are allocated afterwards because their length depends on that count. A TabFactory registered
     * through TextureMixerApi for a category replaces the default ConflictTab, and both receive
     * the shared pending set.
     */
    public TextureMixerScreen(@Nullable Screen parent) {
        super(Component.translatable("texturemixer.name"));
        this.parent = parent;
        List<PickerTab> categories = new ArrayList<>();
        for (Category category : Category.values()) {
            TextureMixerApi.TabFactory extension = TextureMixerApi.tab(category);
            categories.add(extension != null ? extension.create(pending) : new ConflictTab(category, pending));
        }
        AllTab all = new AllTab(List.copyOf(categories));
        tabs.add(all);
        tabs.addAll(categories);
        this.namesTab = new NamesTab(pending, all);
        tabs.add(namesTab);
        int n = tabs.size();
        this.selectedKeys = new String[n];
        this.scrolls = new double[n];
        this.filters = new int[n];
        this.tabXs = new int[n];
        this.tabWidths = new int[n];
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * Current tab; tabIndex indexes tabs, not visibleTabs.
     */
    private PickerTab tab() {
        return tabs.get(tabIndex);
    }

    /**
     * Runs on open and again on every resize, recreating all widgets; positions of widgets placed
     * at 0,0 here are set later by updateButtons.
     */
    @Override
    protected void init() {
        ItemComponents.ensureBound();
        PreviewLevel.prepare();
        top = HEADER;
        bottom = height - FOOTER;
        leftX = MARGIN;
        // Left column takes two fifths of the width within 140..240: width 400 gives 160, width
        // 800 gives 320 clamped to 240, width 300 gives 120 raised to 140.
        leftW = Mth.clamp(width * 2 / 5, 140, 240);

        // The previous search text is carried over because a resize rebuilds the field.
        String searchText = search != null ? search.getValue() : "";
        search = new EditBox(font, leftX + 4, top + 4, leftW - 8, 16, Component.translatable("texturemixer.search"));
        search.setHint(Component.translatable("texturemixer.search").withStyle(Theme.color(0xFF6F6F6F)));
        search.setValue(searchText);
        // The responder is attached after the value is restored, so restoring it does not refilter
        // on its own; refreshFromScan below refilters once.
        search.setResponder(value -> refilter());
        addRenderableWidget(search);

        listX = leftX + 1;
        listW = leftW - 2;
        // The list starts 40 px below top, leaving room for the search box and the chip row at
        // top+24.
        listY = top + 40;
        listH = bottom - listY - 1;

        rightX = leftX + leftW + 6;
        rightW = width - MARGIN - rightX;

        // Export and import sit at the top-right corner, the import icon flush with the margin and
        // export 18 px left of it.
        FlatButton exportButton = FlatButton.icon(width - MARGIN - 34, 6, ICON, ICON - 2, Component.translatable("texturemixer.export.tooltip"), Theme::drawExportIcon, this::exportSettings);
        FlatButton importButton = FlatButton.icon(width - MARGIN - ICON, 6, ICON, ICON - 2, Component.translatable("texturemixer.import.tooltip"), Theme::drawImportIcon, this::importSettings);
        addRenderableWidget(exportButton);
        addRenderableWidget(importButton);

        // Reset-one and action buttons start at 0,0 and get their real width, label and position
        // from updateButtons.
        resetOneButton = addRenderableWidget(new FlatButton(0, 0, 90, 16, Component.empty(), false, this::resetSelected));
        actionButton = addRenderableWidget(new FlatButton(0, 0, 70, 16, Component.empty(), true, this::runPreviewAction));

        nameButton = addRenderableWidget(new FlatButton(0, 0, 60, 14, Component.translatable("texturemixer.names.add"), false, this::addNameRule));
        nameButton.setTooltip(Tooltip.create(Component.translatable("texturemixer.names.add.tooltip")));
        nameField = new EditBox(font, rightX + 10, top + 4, Math.max(40, rightW - 40), 16, Component.translatable("texturemixer.names.hint"));
        nameField.setHint(Component.translatable("texturemixer.names.hint").withStyle(Theme.color(0xFF6F6F6F)));
        nameField.setMaxLength(64);
        // Typing edits the bound pending name rule in place, so the name is staged with no
        // separate confirm step.
        nameField.setResponder(value -> {
            if (nameFieldRule != null) {
                nameFieldRule.name = value;
            }
        });
        // Cleared so the next updateButtons sees a different rule, binds it and loads its text
        // into the new field.
        nameFieldRule = null;
        addRenderableWidget(nameField);

        // Footer row, laid out right to left: author head, Apply, Cancel, Reset All with 4 px
        // gaps. Width 400 gives buttonRight 342, Apply at 262, Cancel at 178 and Reset All at 94.
        authorHead.setBounds(width - MARGIN - HEAD_SIZE, height - FOOTER + 1, HEAD_SIZE);
        int buttonY = height - FOOTER + 17;
        int buttonRight = width - MARGIN - HEAD_SIZE - 10;
        int applyWidth = 80;
        int x = buttonRight - applyWidth;
        applyButton = addRenderableWidget(new FlatButton(x, buttonY, applyWidth, 16, Component.translatable("texturemixer.apply"), true, this::apply));
        x -= applyWidth + 4;
        cancelButton = addRenderableWidget(new FlatButton(x, buttonY, applyWidth, 16, Component.translatable("texturemixer.cancel"), false, this::onClose));
        resetButton = addRenderableWidget(new FlatButton(x - applyWidth - 4, buttonY, applyWidth, 16, Component.translatable("texturemixer.reset_all"), false, this::resetAll));
        resetButton.setTooltip(Tooltip.create(Component.translatable("texturemixer.reset_all.tooltip")));

        // Forced because widgets were rebuilt; layoutDetails must run before updateButtons, which
        // reads buttonsY, toggleRow, infoIcon and previewBox.
        refreshFromScan(true);
        layoutDetails();
        updateButtons();
    }

    /**
     * Sizes the visible tabs and centres them. If every tab fits at the widest title plus padding,
     * all get one equal width; otherwise each gets its own text width plus shared padding, shrunk
     * proportionally when still too wide. Example: width 496 gives available 400; four tabs with
     * widest title 60 need 4*92 = 368, so each is clamp(100, 30, 100) = 100 and the row starts at
     * x 48.
     */
    private void layoutTabs() {
        int textWidths = 0;
        int wideTab = 0;
        for (int i : visibleTabs) {
            int w = font.width(tabs.get(i).title());
            wideTab = Math.max(wideTab, w);
            textWidths += w;
        }
        int tabCount = visibleTabs.size();
        int available = width - 96;
        int[] widths = new int[tabCount];
        if (tabCount * (wideTab + 2 * TAB_PADDING) <= available) {
            int each = Mth.clamp(available / Math.max(1, tabCount), 30, Math.max(wideTab + 2 * TAB_PADDING, 100));
            Arrays.fill(widths, each);
        } else {
            // Shared padding is whatever room is left per side, kept within 3..16 px.
            int pad = Mth.clamp((available - textWidths) / Math.max(1, 2 * tabCount), 3, 16);
            int sum = 0;
            for (int i = 0; i < tabCount; i++) {
                widths[i] = font.width(tabs.get(visibleTabs.get(i)).title()) + 2 * pad;
                sum += widths[i];
            }
            // Proportional shrink with a 16 px floor: available 200 and sum 250 turn a 100 px tab
            // into 80; integer division may leave the total a few pixels under available.
            if (sum > available) {
                for (int i = 0; i < tabCount; i++) {
                    widths[i] = Math.max(16, widths[i] * available / sum);
                }
            }
        }
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        // Hidden tabs keep stale entries in tabXs and tabWidths; overTab ignores them by checking
        // visibleTabs.
        int x = (width - total) / 2;
        for (int i = 0; i < tabCount; i++) {
            int idx = visibleTabs.get(i);
            tabWidths[idx] = widths[i];
            tabXs[idx] = x;
            x += widths[i];
        }
    }

    /**
     * Lays the detail panel out bottom-up: buttons, optional toggle row, optional look selector
     * with its dots, option dots or pack strip, split selectors, main selector, and finally the
     * preview filling the space above. Each row's Y derives from the row below, so a hidden row
     * takes no space.
     */
    private void layoutDetails() {
        String key = selectedKey();
        boolean splitPreviewShown = key != null && tab().isSplit(key, 0);
        boolean lookRowShown = key != null && tab().lookCount(key) > 0;
        buttonsY = bottom - 22;
        // The toggles leave the button row when their width exceeds what is left beside the reset
        // button after margins and a 12 px gap.
        toggleRow = key != null && togglesWidth(key) > rightW - MARGIN - resetWidth() - 12;
        int bottomRow = toggleRow ? buttonsY - 14 : buttonsY;
        int topY = bottomRow;
        if (lookRowShown) {
            lookDotsY = bottomRow - 12;
            lookSelectorY = lookDotsY - 14;
            topY = lookSelectorY - 6;
        } else {
            lookDotsY = lookSelectorY = -1;
        }
        int optionCount = key == null ? 0 : tab().optionCount(key);
        // The pack strip replaces dots when the first option has a pack and all icons fit: with
        // rightW 200 there are 180 px, so 9 icons (9*20-4 = 176) fit and 10 (196) do not.
        packStrip = optionCount > 0 && tab().optionPack(key, 0) != null
                && optionCount * (ICON + ICON_GAP) - ICON_GAP <= rightW - 20;
        // Leaves 7 px between the dots or strip and the row below, plus the dot or icon height.
        dotsY = topY - 7 - (packStrip ? ICON : DOT);
        // Split selector rows stack upwards above the dots, second split first
        int y = dotsY;
        for (int which = 1; which >= 0; which--) {
            if (key != null && tab().isSplit(key, which)) {
                splitSelectorYs[which] = y - 14;
                y = splitSelectorYs[which];
            } else {
                splitSelectorYs[which] = -1;
            }
        }
        // The main selector sits 14 px above the topmost split selector, or above the dots when no
        // split is active.
        selectorY = y - 14;
        int previewTop = top + 22;
        int previewBottom = selectorY - 8;
        int px = rightX + 10;
        int pw = rightW - 20;
        // Split view gives the inventory box the secondWidth fraction (at least 48 px) and the
        // model box the rest minus a 6 px gap; both start 11 px down so their labels fit above.
        // With pw 180 and split 0.4 the inventory is 72 wide and the model 102.
        if (splitPreviewShown) {
            float split = tab().splitTexts(key, 0).secondWidth();
            int inventoryWidth = Math.max(48, Math.round(pw * split));
            int modelWidth = pw - inventoryWidth - 6;
            int modelY = previewTop + 11;
            previewBox = new PickerTab.Box(px, modelY, modelWidth, Math.max(24, previewBottom - modelY));
            // From a fraction of 0.5 up the inventory box takes the full height; below that it is
            // a square limited by its width.
            int side = split >= 0.5f ? Math.max(24, previewBottom - modelY) : Math.min(inventoryWidth, previewBottom - modelY);
            inventoryBox = new PickerTab.Box(px + modelWidth + 6, modelY, inventoryWidth, side);
        } else {
            previewBox = new PickerTab.Box(px, previewTop, pw, Math.max(32, previewBottom - previewTop));
            inventoryBox = null;
        }
        // Info icon is an 11 px square in the top-right corner of the detail panel; updateButtons
        // places the add-name button to its left.
        infoIcon = new PickerTab.Box(rightX + rightW - 20, top + 6, 11, 11);
    }

    /**
     * Rebuilds everything derived from scan data when a new result version appears or force is
     * set: clears icon caches, prunes pending picks against the snapshot, refreshes every tab,
     * recomputes which tabs are shown, then relays the tab row and refilters.
     */
    private void refreshFromScan(boolean force) {
        int result = ScanManager.resultVersion();
        if (!force && result == seenResultVersion) {
            return;
        }
        seenResultVersion = result;
        creativeTabsSeen = ListIcons.creativeTabsReady();
        PackIcons.clear();
        vanillaLookup = null;
        listIcons.clear();
        ScanManager.ScanSnapshot snapshot = ScanManager.result();
        // With no snapshot yet, pending entries are left as they are.
        if (snapshot != null) {
            pending.prune(snapshot);
        }
        for (PickerTab tab : tabs) {
            tab.refresh(snapshot);
        }
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // A tab is shown when it has keys; the names tab is always shown, and if nothing
            // qualifies tab 0 is kept so visibleTabs is never empty.
            if (!tabs.get(i).keys().isEmpty() || tabs.get(i) == namesTab) {
                shown.add(i);
            }
        }
        if (shown.isEmpty()) {
            shown.add(0);
        }
        visibleTabs = List.copyOf(shown);
        // A tab that lost all its keys can no longer stay selected, so the first visible tab takes
        // over.
        if (!visibleTabs.contains(tabIndex)) {
            tabIndex = visibleTabs.get(0);
        }
        layoutTabs();
        refilter();
    }

    /**
     * Rebuilds visible and rows for the current tab from its keys, the normalised search text and
     * the tab's filter. When the stored selection is not among the visible keys, the first key row
     * becomes selected (or null when there are none), and scroll is clamped to the new row count.
     */
    private void refilter() {
        PickerTab tab = tab();
        String search = this.search == null ? "" : Labels.searchKey(this.search.getValue().trim());
        int filter = filters[tabIndex];
        List<String> result = new ArrayList<>();
        for (String key : tab.keys()) {
            if (!search.isEmpty() && !tab.matches(key, search)) {
                continue;
            }
            // The Conflicts filter only rejects keys on tabs that offer it; on other tabs the
            // condition never removes a key.
            if (filter == FILTER_CONFLICTS && tab.hasConflictFilter() && !tab.isConflict(key)) {
                continue;
            }
            // Mine keeps keys that either have a pick or report a modification.
            if (filter == FILTER_MINE && !tab.hasPick(key) && !tab.modified(key)) {
                continue;
            }
            result.add(key);
        }
        visible = result;
        rows = groupRows(tab, result);
        if (selectedKey() == null) {
            selectedKeys[tabIndex] = rows.stream().map(Row::key).filter(Objects::nonNull).findFirst().orElse(null);
        }
        clampScroll();
    }

    /**
     * Returns a flat list without headers when any key has no group or all keys share one title.
     * Otherwise it sorts by group order then title and inserts a header row whenever that pair
     * changes; List.sort is stable, so keys keep their relative order inside a group. Example: a
     * (1, Blocks), b (0, Items), c (1, Blocks) give Items header, b, Blocks header, a, c.
     */
    private static List<Row> groupRows(PickerTab tab, List<String> keys) {
        Map<String, PickerTab.Group> groups = new HashMap<>();
        Set<String> titles = new HashSet<>();
        for (String key : keys) {
            PickerTab.Group group = tab.group(key);
            if (group == null) {
                // One ungrouped key disables grouping for the whole list.
                return keys.stream().map(k -> new Row(k, null)).toList();
            }
            groups.put(key, group);
            titles.add(group.title().getString());
        }
        if (titles.size() < 2) {
            return keys.stream().map(k -> new Row(k, null)).toList();
        }
        List<String> sorted = new ArrayList<>(keys);
        sorted.sort(Comparator.comparingInt((String k) -> groups.get(k).order())
                .thenComparing(k -> groups.get(k).title().getString()));
        List<Row> rows = new ArrayList<>();
        String current = null;
        for (String key : sorted) {
            PickerTab.Group group = groups.get(key);
            // Order and title together identify a group, so equal titles with different orders get
            // separate headers.
            String id = group.order() + "|" + group.title().getString();
            if (!id.equals(current)) {
                rows.add(new Row(null, group.title()));
                current = id;
            }
            rows.add(new Row(key, null));
        }
        return List.copyOf(rows);
    }

    /**
     * Linear search through rows; returns -1 for a null key or a key that is not shown.
     */
    private int rowOf(@Nullable String key) {
        for (int i = 0; i < rows.size(); i++) {
            if (key != null && key.equals(rows.get(i).key())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A stored key that search or filter currently hides reads as no selection for every caller.
     */
    private @Nullable String selectedKey() {
        String key = selectedKeys[tabIndex];
        return key != null && visible.contains(key) ? key : null;
    }

    /**
     * Runs every frame and after each change. It sets visibility, labels and positions of the
     * reset-one, action and add-name buttons, the split toggle boxes and the name field binding,
     * plus the footer button states. Reset and toggles are centred as one group: rightW 300, reset
     * 90 and toggles 100 on one row give totalW 202, reset at rightX+49 and toggles from
     * rightX+151.
     */
    private void updateButtons() {
        String key = selectedKey();
        PickerTab tab = tab();
        resetOneButton.visible = key != null;
        resetOneButton.active = key != null && !tab.locked(key) && tab.hasPick(key);
        resetOneButton.setMessage(tab.resetLabel());
        int resetWidth = resetWidth();
        resetOneButton.setWidth(resetWidth);
        int tw = key == null ? 0 : togglesWidth(key);
        int totalW = resetWidth + (tw > 0 && !toggleRow ? 12 + tw : 0);
        int actionX = rightX + (rightW - totalW) / 2;
        resetOneButton.moveTo(actionX, buttonsY);
        int sx = toggleRow ? rightX + (rightW - tw) / 2 : actionX + resetWidth + 12;
        // On their own row toggles sit 12 px above the buttons; otherwise 4 px below the button
        // top to line up with the 16 px button.
        int toggleY = toggleRow ? buttonsY - 12 : buttonsY + 4;
        for (int index = 0; index < 2; index++) {
            int toggleWidth = key == null ? 0 : toggleWidth(key, index);
            splitToggles[index] = new PickerTab.Box(sx, toggleY, toggleWidth, toggleWidth > 0 ? 9 : 0);
            if (toggleWidth > 0) {
                sx += toggleWidth + 12;
            }
        }
        // The name field is shown only on the names tab when the selected key maps to a rule.
        TextureMixerConfig.NameRule rule = tab == namesTab && key != null ? namesTab.rule(key) : null;
        nameField.visible = rule != null;
        if (rule == null) {
            nameFieldRule = null;
            if (nameField.isFocused()) {
                setFocused(null);
            }
        } else if (rule != nameFieldRule) {
            // Detach the responder target while the field text is replaced
            nameFieldRule = null;
            nameField.setValue(rule.name);
            nameFieldRule = rule;
        }
        // Add-name is offered only outside the names tab, on an unlocked key whose conflict object
        // NamesTab.supports accepts.
        nameButton.visible = tab != namesTab && key != null && !tab.locked(key)
                && NamesTab.supports(objectOf(key));
        if (nameButton.visible) {
            int width = font.width(nameButton.getMessage()) + 12;
            nameButton.setWidth(width);
            nameButton.moveTo(infoIcon.x() - 6 - width, top + 3);
        }
        Component previewAction = key == null ? null : tab.previewAction(key);
        actionButton.visible = previewAction != null;
        if (previewAction != null) {
            actionButton.setMessage(previewAction);
            // The action button is centred in the preview box, 22 px above its bottom edge.
            actionButton.moveTo(previewBox.x() + (previewBox.width() - 70) / 2, previewBox.y() + previewBox.height() - 22);
        }
        // Apply needs unapplied changes, Reset All any pending entries; Cancel reads Close when
        // there is nothing to lose.
        applyButton.active = pending.hasChanges();
        resetButton.active = !pending.isEmpty();
        cancelButton.setMessage(Component.translatable(pending.hasChanges() ? "texturemixer.cancel" : "texturemixer.close"));
    }

    /**
     * At least 90 px, otherwise the label width plus 16.
     */
    private int resetWidth() {
        return Math.max(90, font.width(tab().resetLabel()) + 16);
    }

    /**
     * Zero when the tab does not offer that split for the key; otherwise a 10 px checkbox, a 2 px
     * gap and the toggle text.
     */
    private int toggleWidth(String key, int index) {
        PickerTab tab = tab();
        return !tab.supportsSplit(key, index) ? 0
                : ROW_ICON + 2 + font.width(Component.translatable(tab.splitTexts(key, index).toggle()));
    }

    /**
     * Adds a 12 px gap only between two present toggles: widths 50 and 60 give 122, a single
     * toggle just its own width, none 0.
     */
    private int togglesWidth(String key) {
        int total = 0;
        for (int i = 0; i < 2; i++) {
            int width = toggleWidth(key, i);
            total += width > 0 ? (total > 0 ? 12 : 0) + width : 0;
        }
        return total;
    }

    /**
     * Ignores the current tab and hidden tabs; the old tab's scroll is stored before tabIndex
     * changes, and any preview drag ends.
     */
    private void switchTab(int index) {
        if (index == tabIndex || !visibleTabs.contains(index)) {
            return;
        }
        scrolls[tabIndex] = scroll();
        tabIndex = index;
        draggingPreview = false;
        refilter();
        playClick();
    }

    private double scroll() {
        return scrolls[tabIndex];
    }

    private void select(String key) {
        selectedKeys[tabIndex] = key;
        updateButtons();
    }

    /**
     * Moves over key rows only, skipping headers; with no current selection it lands on the first
     * key whatever the direction. Then it scrolls just enough to show the row: with listH 90, row
     * 7 ends at 144, past 0+90, so scroll becomes 54.
     */
    private void moveSelection(int delta) {
        List<String> keys = rows.stream().map(Row::key).filter(Objects::nonNull).toList();
        if (keys.isEmpty()) {
            return;
        }
        int index = keys.indexOf(selectedKey());
        index = Mth.clamp(index < 0 ? 0 : index + delta, 0, keys.size() - 1);
        select(keys.get(index));
        int row = rowOf(keys.get(index));
        // Keep the group header above the first entry of a group in view
        double grouped = row > 0 && rows.get(row - 1).key() == null ? 1 : 0;
        // Moving up onto the first entry of a group scrolls one more row so its header stays
        // visible.
        double rowTop = Math.max(0, row - grouped) * ROW_HEIGHT;
        if (rowTop < scroll()) {
            scrolls[tabIndex] = rowTop;
        } else if ((row + 1) * ROW_HEIGHT > scroll() + listH) {
            scrolls[tabIndex] = (row + 1) * ROW_HEIGHT - listH;
        }
        clampScroll();
    }

    /**
     * splitIndex -1 steps the main options, 0 or 1 a split selector; locked keys and empty option
     * lists do nothing.
     */
    private void step(int delta, int splitIndex) {
        String key = selectedKey();
        PickerTab tab = tab();
        if (key == null || tab.locked(key)) {
            return;
        }
        int count = splitIndex >= 0 ? tab.splitOptionCount(key, splitIndex) : tab.optionCount(key);
        if (count == 0) {
            return;
        }
        if (splitIndex >= 0 && tab.isSplit(key, splitIndex)) {
            int index = tab.splitChosenIndex(key, splitIndex);
            // Split choices wrap around and start from 0 when nothing is chosen yet.
            index = Math.floorMod((index < 0 ? 0 : index) + delta, count);
            tab.splitChoose(key, splitIndex, index);
        } else {
            int index = tab.chosenIndex(key);
            int base = index >= 0 ? index : tab.defaultIndex(key);
            // Main choices step from the explicit choice or else the default; with neither, right
            // goes to 0 and left to the last option. Count 3, chosen 2, delta +1 gives 0.
            index = base < 0 ? (delta > 0 ? 0 : count - 1) : Math.floorMod(base + delta, count);
            tab.choose(key, index);
        }
        playClick();
        updateButtons();
    }

    /**
     * Used by dot and strip clicks; the click sound and button refresh follow every choice.
     */
    private void choose(String key, int index) {
        tab().choose(key, index);
        playClick();
        updateButtons();
    }

    /**
     * Steps the look selector of the selected key; locked keys and keys without looks are ignored.
     */
    private void stepLook(int delta) {
        String key = selectedKey();
        PickerTab tab = tab();
        if (key == null || tab.locked(key)) {
            return;
        }
        // With 3 looks: -1 stepping +1 gives floorMod(1,4)-1 = 0, 2 stepping +1 gives -1, and -1
        // stepping -1 gives 2.
        int count = tab.lookCount(key);
        if (count == 0) {
            return;
        }
        // Cycles through -1 (no look chosen) and 0..count-1
        tab.lookChoose(key, Math.floorMod(tab.lookChosen(key) + 1 + delta, count + 1) - 1);
        playClick();
        updateButtons();
    }

    /**
     * Resets the pick of the selected key through the current tab; on the names tab the list is
     * rebuilt as well, since its keys come from pending name rules.
     */
    private void resetSelected() {
        String key = selectedKey();
        if (key == null) {
            return;
        }
        tab().reset(key);
        if (tab() == namesTab) {
            refilter();
        }
        updateButtons();
    }

    /**
     * Maps a list key to its conflict object in the latest snapshot, translating AllTab keys
     * through inner; the names tab and a missing snapshot give null.
     */
    private @Nullable ConflictScanner.ConflictObject objectOf(String key) {
        ScanManager.ScanSnapshot snapshot = ScanManager.result();
        if (snapshot == null || tab() == namesTab) {
            return null;
        }
        String subKey = tab() instanceof AllTab all ? all.inner(key) : key;
        return snapshot.conflicts().get(subKey);
    }

    /**
     * Stages a new name rule for the selected object, using the shown pack or else the first
     * option's pack, and the chosen look's number or else 1. It then jumps to the names tab
     * without switchTab, selects the rule by its index key, clears the search so the rule is
     * visible, and focuses the name field.
     */
    private void addNameRule() {
        String key = selectedKey();
        PickerTab tab = tab();
        ConflictScanner.ConflictObject object = key == null ? null : objectOf(key);
        if (object == null) {
            return;
        }
        String pack = tab.shownPack(key);
        if (pack == null) {
            pack = tab.optionPack(key, 0);
        }
        if (pack == null) {
            return;
        }
        int look = tab.lookChosen(key);
        pending.names.add(new TextureMixerConfig.NameRule(object.key(), "", pack, look >= 0 ? tab.lookNumber(key, look) : 1));
        int index = tabs.indexOf(namesTab);
        scrolls[tabIndex] = scroll();
        tabIndex = index;
        draggingPreview = false;
        // Names tab keys are indices into pending.names, so the newly added rule is the last
        // index.
        selectedKeys[index] = String.valueOf(pending.names.size() - 1);
        // refilter's clampScroll turns this into the last page, bringing the new rule into view.
        scrolls[index] = Double.MAX_VALUE;
        search.setValue("");
        refilter();
        // Layout and buttons are refreshed after refilter so updateButtons binds the name field to
        // the new rule before focus moves there.
        layoutDetails();
        updateButtons();
        setFocused(nameField);
        playClick();
    }

    private void runPreviewAction() {
        String key = selectedKey();
        if (key == null) {
            return;
        }
        tab().runPreviewAction(key);
        updateButtons();
    }

    /**
     * Writes all four pending maps through SettingsTransfer and reports the file name; any failure
     * is logged and shown as a notice instead of propagating.
     */
    private void exportSettings() {
        try {
            Path file = SettingsTransfer.export(pending.conflicts, pending.gui, pending.babies, pending.names);
            Notifier.warn(Component.translatable("texturemixer.export.done", file.getFileName().toString()));
        } catch (Exception e) {
            TextureMixer.LOGGER.error("Could not export settings", e);
            Notifier.warn(Component.translatable("texturemixer.export.failed"));
        }
    }

    /**
     * Clipboard text is applied at once; the file chooser hands its text to applyImport through a
     * callback, so only errors thrown while starting the read reach this catch.
     */
    private void importSettings(boolean clipboard) {
        try {
            if (clipboard) {
                applyImport(SettingsTransfer.clipboard());
            } else {
                SettingsTransfer.chooseFile(this::applyImport);
            }
        } catch (Exception e) {
            TextureMixer.LOGGER.error("Could not read settings to import", e);
            Notifier.warn(Component.translatable("texturemixer.import.failed"));
        }
    }

    /**
     * Replaces all pending entries with those from the JSON. Parsing happens before resetAll, so
     * invalid JSON leaves the current pending set unchanged. Entries are checked against the scan
     * snapshot when one exists; the notice reports how many were kept in total and how many were
     * skipped.
     */
    private void applyImport(@Nullable String json) {
        if (json == null) {
            return;
        }
        TextureMixerConfig config;
        try {
            config = TextureMixerConfig.fromJson(json);
        } catch (RuntimeException e) {
            Notifier.warn(Component.translatable("texturemixer.import.invalid"));
            return;
        }
        ScanManager.ScanSnapshot snapshot = ScanManager.result();
        pending.resetAll();
        int skipped = importPacks(config.conflicts, pending.conflicts, snapshot)
                + importPacks(config.gui, pending.gui, snapshot)
                + importPacks(config.babies, pending.babies, snapshot);
        for (TextureMixerConfig.NameRule rule : config.names) {
            ConflictScanner.ConflictObject object = snapshot == null ? null : snapshot.conflicts().get(rule.object);
            // A name rule is kept only if its object still exists and its pack is among that
            // object's sources; without a snapshot every rule is kept unchecked.
            if (snapshot != null && (object == null || !object.sources().contains(rule.pack))) {
                skipped++;
                continue;
            }
            pending.names.add(rule.copy());
        }
        int total = pending.conflicts.size() + pending.gui.size() + pending.babies.size() + pending.names.size();
        Notifier.warn(Component.translatable(skipped > 0 ? "texturemixer.import.done_skipped" : "texturemixer.import.done", total, skipped));
        refilter();
        updateButtons();
    }

    /**
     * Copies object-to-pack entries into a pending map and returns how many were dropped. With a
     * snapshot the entries are first copied into a sorted TreeMap so renameMovedPicks works on the
     * copy and the config map is left unchanged. Example: a mapped to P is kept when a's sources
     * are {P, Q}, while a mapped to R is skipped.
     */
    private static int importPacks(Map<String, String> from, Map<String, String> into,
            @Nullable ScanManager.ScanSnapshot snapshot) {
        Map<String, String> source = snapshot == null ? from : new TreeMap<>(from);
        if (snapshot != null) {
            snapshot.conflicts().renameMovedPicks(source);
        }
        int skipped = 0;
        for (var entry : source.entrySet()) {
            ConflictScanner.ConflictObject object = snapshot == null ? null : snapshot.conflicts().get(entry.getKey());
            if (snapshot != null && (object == null || !object.sources().contains(entry.getValue()))) {
                skipped++;
                continue;
            }
            into.put(entry.getKey(), entry.getValue());
        }
        return skipped;
    }

    /**
     * Clears every pending entry and rebuilds the list, since Mine filters and row status depend
     * on picks.
     */
    private void resetAll() {
        pending.resetAll();
        refilter();
        updateButtons();
    }

    /**
     * Commits pending changes, then rebuilds the list and buttons so status and Apply state
     * reflect the committed picks.
     */
    private void apply() {
        pending.apply();
        refilter();
        updateButtons();
    }

    /**
     * Returns to the screen that opened this one.
     */
    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    /**
     * Closes every tab and clears pack icons when the screen is removed.
     */
    @Override
    public void removed() {
        for (PickerTab tab : tabs) {
            tab.close();
        }
        PackIcons.clear();
        super.removed();
    }

    private void playClick() {
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }

    /**
     * Per frame. The forced refresh fires on the first frame where creative tabs become ready,
     * since refreshFromScan then sets creativeTabsSeen; other frames pick up only new scan
     * versions. Layout runs before buttons, a change of selection stops sound preview before it is
     * ticked, and super draws the widgets last so they appear over the panels.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float deltaTicks) {
        refreshFromScan(!creativeTabsSeen && ListIcons.creativeTabsReady());
        layoutDetails();
        updateButtons();
        String key = selectedKey();
        // Null-safe comparison of the current and previous selection.
        if (!(key == null ? lastSelected == null : key.equals(lastSelected))) {
            SoundPreview.stop();
            lastSelected = key;
        }
        SoundPreview.tick();
        renderHeader(graphics, mouseX, mouseY);
        panel(graphics, leftX, top, leftW, bottom - top);
        renderFilterChips(graphics, mouseX, mouseY);
        renderList(graphics, mouseX, mouseY);
        panel(graphics, rightX, top, rightW, bottom - top);
        renderDetails(graphics, mouseX, mouseY);
        renderStatus(graphics);
        authorHead.render(graphics, font, mouseX, mouseY);
        super.extractRenderState(graphics, mouseX, mouseY, deltaTicks);
    }

    /**
     * Each visible tab picks one of four sprites from active and hover, with its title cut to fit
     * and centred; the active tab gets a 1 px underline under the label.
     */
    private void renderHeader(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        for (int index : visibleTabs) {
            boolean active = index == tabIndex;
            boolean hover = overTab(index, mouseX, mouseY);
            Identifier texture = active ? (hover ? TAB_SELECTED_HIGHLIGHTED : TAB_SELECTED) : (hover ? TAB_HIGHLIGHTED : TAB);
            Draw.sprite(graphics, texture, tabXs[index], 2, tabWidths[index], TAB_HEIGHT);
            String label = font.plainSubstrByWidth(tabs.get(index).title().getString(), tabWidths[index] - 4);
            int labelX = tabXs[index] + (tabWidths[index] - font.width(label)) / 2;
            int labelY = 10;
            graphics.text(font, label, labelX, labelY, active || hover ? 0xFFFFFFFF : 0xFFA0A0A0, true);
            if (active) {
                graphics.fill(labelX, labelY + 10, labelX + font.width(label), labelY + 11, 0xFFFFFFFF);
            }
        }
        // Separators sit just outside the panels, at top-2 and bottom+2.
        Identifier headerLine = minecraft.level == null ? Screen.HEADER_SEPARATOR : Screen.INWORLD_HEADER_SEPARATOR;
        Draw.texture(graphics, headerLine, 0, top - 2, 0.0F, 0.0F, width, 2, 32, 2);
        Identifier footerLine = minecraft.level == null ? Screen.FOOTER_SEPARATOR : Screen.INWORLD_FOOTER_SEPARATOR;
        Draw.texture(graphics, footerLine, 0, bottom + 2, 0.0F, 0.0F, width, 2, 32, 2);
    }

    /**
     * Draws a list icon from the cached model built with the vanilla pack lookup for the item's
     * id, falling back to plain item rendering when listIcons.render returns false.
     */
    private void renderVanillaIcon(GuiGraphicsExtractor graphics, ItemStack stack, int x, int y) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (vanillaLookup == null) {
            vanillaLookup = PackLookup.of("vanilla");
        }
        // Copied to a local so the mesh builder lambda captures a fixed lookup.
        PackLookup lookup = vanillaLookup;
        if (!listIcons.render(graphics, id.toString(), () -> new ModelMeshBuilder(lookup).buildItem(id.getNamespace(), id.getPath(), true), new PickerTab.Box(x, y, ICON, ICON))) {
            graphics.item(stack, x, y);
        }
    }

    /**
     * Panel background stretched over the rectangle, then a grey outline.
     */
    private void panel(GuiGraphicsExtractor graphics, int x, int y, int w, int h) {
        Identifier texture = minecraft.level == null ? LIST_BACKGROUND : INWORLD_LIST_BACKGROUND;
        Screen.extractMenuBackgroundTexture(graphics, texture, x, y, 0.0F, 0.0F, w, h);
        Theme.outline(graphics, x, y, w, h, 0xFF555555);
    }

    /**
     * Selected chip text is yellow, hovered white, others grey; labels are cut to the chip width
     * minus 4.
     */
    private void renderFilterChips(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        int filter = filters[tabIndex];
        for (int[] chip : chips()) {
            int id = chip[0];
            int x = chip[1];
            int w = chip[2];
            int y = top + CHIP_Y;
            boolean selected = id == filter;
            boolean hover = mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + 12;
            Draw.sprite(graphics, selected || hover ? BUTTON_HIGHLIGHTED : BUTTON, x, y, w, 12);
            String label = font.plainSubstrByWidth(I18n.get(chipKey(id)), w - 4);
            graphics.text(font, label, x + (w - font.width(label)) / 2, y + 2, selected ? 0xFFFFFF55 : hover ? 0xFFFFFFFF : 0xFFA8A8A8, true);
        }
    }

    private static String chipKey(int id) {
        return switch (id) {
            case FILTER_CONFLICTS -> "texturemixer.filter.conflicts";
            case FILTER_MINE -> "texturemixer.filter.mine";
            default -> "texturemixer.filter.all";
        };
    }

    /**
     * Returns one int triple per chip: id, x and width. Three chips appear only on tabs with a
     * conflict filter. Widths are label plus 10, scaled down when they exceed the left column:
     * leftW 160 leaves 146 after gaps, so widths 30, 60 and 80 become 25, 51 and 68.
     */
    private List<int[]> chips() {
        List<Integer> ids = tab().hasConflictFilter()
                ? List.of(FILTER_ALL, FILTER_CONFLICTS, FILTER_MINE)
                : List.of(FILTER_ALL, FILTER_MINE);
        List<int[]> result = new ArrayList<>();
        int x = leftX + 4;
        int available = leftW - 8 - (ids.size() - 1) * DOT_GAP;
        int totalWidth = 0;
        for (int id : ids) {
            totalWidth += font.width(I18n.get(chipKey(id))) + 10;
        }
        for (int id : ids) {
            int width = font.width(I18n.get(chipKey(id))) + 10;
            if (totalWidth > available) {
                width = width * available / totalWidth;
            }
            result.add(new int[] { id, x, width });
            x += width + DOT_GAP;
        }
        return result;
    }

    /**
     * Draws the list inside a scissor rectangle, starting at the first row touched by the scroll
     * offset and stopping at the first row starting below the list. Header rows show yellow text
     * with a rule; key rows show selection or hover fill, an icon, the name on the left and status
     * plus pack icon on the right.
     */
    private void renderList(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        PickerTab tab = tab();
        String key = selectedKey();
        graphics.enableScissor(listX, listY, listX + listW, listY + listH);
        boolean inList = inList(mouseX, mouseY);
        int rowRight = listX + listW - 8;
        int textRight = rowRight - 3;
        // Scroll 40 gives first row 2, drawn at listY+36-40, 4 px above the list top and cut by
        // the scissor.
        int first = Math.max(0, (int) (scroll() / ROW_HEIGHT));
        for (int i = first; i < rows.size(); i++) {
            int y = listY + i * ROW_HEIGHT - (int) scroll();
            if (y > listY + listH) {
                break;
            }
            Row row = rows.get(i);
            if (row.key() == null) {
                Component header = row.header();
                int width = font.width(header);
                graphics.text(font, header, listX + 5, y + 6, 0xFFFFFF55, true);
                graphics.fill(listX + 9 + width, y + 10, rowRight, y + 11, 0xFF555555);
                continue;
            }
            String entry = row.key();
            boolean selected = entry.equals(key);
            boolean hover = inList && mouseY >= y && mouseY < y + ROW_HEIGHT;
            if (selected) {
                graphics.fill(listX + 2, y, rowRight, y + ROW_HEIGHT, 0xFFA8A8A8);
                graphics.fill(listX + 3, y + 1, rowRight - 1, y + ROW_HEIGHT - 1, 0xFF000000);
            } else if (hover) {
                graphics.fill(listX + 2, y, rowRight, y + ROW_HEIGHT, 0x30FFFFFF);
            }
            int x = listX + 6;
            ItemStack icon = tab.icon(entry);
            // Icons are drawn only for rows entirely inside the list, so partly scrolled rows show
            // no icon.
            if (!icon.isEmpty() && y >= listY && y + ROW_HEIGHT <= listY + listH) {
                renderVanillaIcon(graphics, icon, x, y + 1);
            }
            x += ICON + ICON_GAP;
            String tail = tab.status(entry);
            if (tab.modified(entry)) {
                tail = "* " + tail;
            }
            String pack = tab.shownPack(entry);
            int reserveIcon = pack != null ? ROW_ICON + 3 : 0;
            // The status part may use at most half the text width, minus the pack icon; the name
            // gets whatever remains.
            tail = fit(tail, (textRight - x) / 2 - reserveIcon);
            int tailW = font.width(tail);
            graphics.text(font, tail, textRight - tailW, y + 5, tab.statusColor(entry), true);
            if (pack != null) {
                drawIcon(graphics, PackIcons.icon(pack), textRight - tailW - reserveIcon, y + 4, ROW_ICON);
            }
            String name = fit(tab.label(entry), textRight - tailW - reserveIcon - 6 - x);
            graphics.text(font, name, x, y + 5, selected ? 0xFFFFFF55 : hover ? 0xFFFFFFFF : 0xFFA8A8A8, true);
        }
        graphics.disableScissor();

        // Thumb height is proportional with a 16 px floor: listH 100 and 400 px of rows give 25;
        // scroll 150 of a 300 maximum puts the thumb 37 px down.
        int total = rows.size() * ROW_HEIGHT;
        if (total > listH) {
            int thumbH = Math.max(16, listH * listH / total);
            int thumbY = listY + (int) ((listH - thumbH) * (scroll() / (total - listH)));
            int scrollbarX = listX + listW - 7;
            Draw.sprite(graphics, SCROLLER_BACKGROUND, scrollbarX, listY, 6, listH);
            Draw.sprite(graphics, SCROLLER, scrollbarX, thumbY, 6, thumbH);
        }
        // Empty list message priority: scanning or no result yet, then a search that hides all
        // keys, then the tab's own message, told whether a non-All filter emptied a tab that has
        // keys.
        if (visible.isEmpty()) {
            Component message;
            if (ScanManager.isScanning() || ScanManager.result() == null) {
                message = Component.translatable("texturemixer.status.scanning");
            } else if (!search.getValue().isBlank() && !tab.keys().isEmpty()) {
                message = Component.translatable("texturemixer.empty_search");
            } else {
                message = tab.emptyMessage(filters[tabIndex] != FILTER_ALL && !tab.keys().isEmpty());
            }
            Draw.wordWrap(graphics, font, message, listX + 8, listY + 8, listW - 16, 0xFFA8A8A8);
        }
    }

    /**
     * Draws the selected key's details: title (unless the name field occupies that spot), info
     * icon with a details tooltip, split labels and previews, the main selector, split selectors,
     * dots or pack strip, the look row and split checkboxes. Without a selection only a centred
     * hint is drawn.
     */
    private void renderDetails(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        PickerTab tab = tab();
        String key = selectedKey();
        int centerX = rightX + rightW / 2;
        if (key == null) {
            Component prompt = Component.translatable("texturemixer.select_hint");
            graphics.text(font, prompt, centerX - font.width(prompt) / 2, top + (bottom - top) / 2 - 4, 0xFFA8A8A8, true);
            return;
        }
        if (!nameField.visible) {
            int titleWidth = rightW - 40 - (nameButton.visible ? nameButton.getWidth() + 6 : 0);
            graphics.text(font, fit(tab.label(key), titleWidth), rightX + 10, top + 8, 0xFFFFFFFF, true);
        }
        boolean infoHover = infoIcon.contains(mouseX, mouseY);
        drawInfoIcon(graphics, infoIcon, infoHover ? 0xFFFFFF55 : 0xFF6F6F6F);
        if (infoHover) {
            Draw.tooltip(graphics, font, tab.details(key), mouseX, mouseY);
        }

        PickerTab.SplitTexts split = tab.splitTexts(key, 0);
        if (inventoryBox != null) {
            graphics.text(font, Component.translatable(split.first()), previewBox.x(), previewBox.y() - 10, 0xFFA8A8A8, true);
            graphics.text(font, Component.translatable(split.second()), inventoryBox.x(), inventoryBox.y() - 10, 0xFFA8A8A8, true);
            tab.renderSplitPreview(graphics, key, inventoryBox, mouseX, mouseY);
        }
        tab.renderPreview(graphics, key, previewBox, mouseX, mouseY);

        boolean locked = tab.locked(key);
        int chosen = tab.chosenIndex(key);
        Component label = tab.selectorLabel(key);
        if (inventoryBox != null) {
            label = Component.translatable(split.firstLabel(), label);
        }
        String shownPack = tab.shownPack(key);
        // Main selector colour: orange when locked, yellow with an explicit choice, grey when only
        // the default applies.
        renderSelectorRow(graphics, selectorY, label, locked ? 0xFFFF7755 : chosen >= 0 ? 0xFFFFFF55 : 0xFFA8A8A8, shownPack == null ? null : PackIcons.icon(shownPack), locked, mouseX, mouseY);
        for (int index = 0; index < 2; index++) {
            if (splitSelectorYs[index] >= 0) {
                Component secondLabel = Component.translatable(tab.splitTexts(key, index).secondLabel(), tab.splitLabel(key, index));
                String pack = tab.splitPack(key, index);
                renderSelectorRow(graphics, splitSelectorYs[index], secondLabel, 0xFFFFFF55, pack == null ? null : PackIcons.icon(pack), false, mouseX, mouseY);
            }
        }
        int optionCount = tab.optionCount(key);
        // The default option is highlighted only when nothing is chosen explicitly.
        int shown = chosen < 0 ? tab.defaultIndex(key) : -1;
        if (packStrip) {
            renderPackStrip(graphics, tab, key, chosen, shown, locked, mouseX, mouseY);
        } else {
            renderDots(graphics, dotsY, optionCount, chosen, shown);
        }
        if (lookSelectorY >= 0) {
            int look = tab.lookChosen(key);
            renderSelectorRow(graphics, lookSelectorY, tab.lookLabel(key), look >= 0 ? 0xFFFFFF55 : 0xFFA8A8A8, null, locked, mouseX, mouseY);
            renderDots(graphics, lookDotsY, tab.lookCount(key), look, look < 0 ? tab.lookShown(key) : -1);
        }
        for (int index = 0; index < 2; index++) {
            PickerTab.Box box = splitToggles[index];
            if (box == null || box.width() <= 0) {
                continue;
            }
            boolean on = tab.isSplit(key, index);
            boolean hover = box.contains(mouseX, mouseY);
            int checkX = box.x();
            int checkY = box.y();
            Identifier sprite = on ? (hover ? CHECKBOX_SELECTED_HIGHLIGHTED : CHECKBOX_SELECTED) : (hover ? CHECKBOX_HIGHLIGHTED : CHECKBOX);
            Draw.sprite(graphics, sprite, checkX - 1, checkY - 1, 10, 10);
            graphics.text(font, Component.translatable(tab.splitTexts(key, index).toggle()), checkX + ROW_ICON + 2, checkY, hover ? 0xFFFFFFFF : 0xFFA8A8A8, true);
        }
    }

    /**
     * Draws centred square dots; chosen is yellow, the shown default grey, the rest dark. Nothing
     * is drawn for zero options or when the row exceeds the panel. Four dots span 4*5+3*3 = 29 px
     * starting 14 px left of centre.
     */
    private void renderDots(GuiGraphicsExtractor graphics, int dotY, int count, int chosen, int shown) {
        int width = count * DOT + (count - 1) * DOT_GAP;
        if (count <= 0 || width > rightW - 20) {
            return;
        }
        int startX = rightX + rightW / 2 - width / 2;
        for (int i = 0; i < count; i++) {
            int x = startX + i * (DOT + DOT_GAP);
            int color = i == chosen ? 0xFFFFFF55 : i == shown ? 0xFFA8A8A8 : 0xFF6F6F6F;
            graphics.fill(x, dotY, x + DOT, dotY + DOT, color);
        }
    }

    /**
     * Returns the dot under the mouse or -2 for none, with 2 px of slack above and below and 1 px
     * at the sides. Adding half a gap splits each gap between neighbours: with a pitch of 8,
     * offset 6 maps to dot 0 and offset 7 to dot 1.
     */
    private int dotAt(int dotY, int count, double mouseX, double mouseY) {
        int width = count * DOT + (count - 1) * DOT_GAP;
        int x0 = rightX + rightW / 2 - width / 2;
        if (count <= 0 || width > rightW - 20 || mouseY < dotY - 2 || mouseY >= dotY + DOT + 2
                || mouseX < x0 - 1 || mouseX >= x0 + width + 1) {
            return -2;
        }
        int index = (int) ((mouseX - x0 + (double) DOT_GAP / 2) / (DOT + DOT_GAP));
        return index >= 0 && index < count ? index : -2;
    }

    /**
     * Draws one 16 px pack icon per option; icons that are not chosen, shown by default or hovered
     * are dimmed. Frames are yellow for chosen, white on hover when unlocked, grey for the
     * default, dark otherwise, and a hovered icon shows its pack tooltip. Options without a pack
     * leave a gap.
     */
    private void renderPackStrip(GuiGraphicsExtractor graphics, PickerTab tab, String key, int chosen,
            int shown, boolean locked, int mouseX, int mouseY) {
        int count = tab.optionCount(key);
        int startX = stripX(count);
        for (int i = 0; i < count; i++) {
            String pack = tab.optionPack(key, i);
            if (pack == null) {
                continue;
            }
            int x = startX + i * (ICON + ICON_GAP);
            boolean hover = mouseX >= x - 1 && mouseX < x + ICON + 1 && mouseY >= dotsY - 1 && mouseY < dotsY + ICON + 1;
            drawIcon(graphics, PackIcons.icon(pack), x, dotsY, ICON);
            if (i != chosen && i != shown && !hover) {
                graphics.fill(x, dotsY, x + ICON, dotsY + ICON, 0x88262830);
            }
            int frame = i == chosen ? 0xFFFFFF55 : hover && !locked ? 0xFFFFFFFF : i == shown ? 0xFFA8A8A8 : 0xFF555555;
            Theme.outline(graphics, x - 1, dotsY - 1, ICON + 2, ICON + 2, frame);
            if (hover) {
                Draw.tooltipLines(graphics, font, PackIcons.tooltip(font, pack, tab.packTitle(pack)), mouseX, mouseY);
            }
        }
    }

    /**
     * Left edge of the centred strip: three icons span 56 px, starting 28 px left of centre.
     */
    private int stripX(int count) {
        return rightX + rightW / 2 - (count * (ICON + ICON_GAP) - ICON_GAP) / 2;
    }

    /**
     * Same hit test as dotAt for the 20 px icon pitch; there is no explicit right-edge check
     * because indices at or past count are rejected. Offset 18 maps to (18+2)/20 = icon 1.
     */
    private int stripAt(int count, double mouseX, double mouseY) {
        int startX = stripX(count);
        if (count <= 0 || mouseY < dotsY - 1 || mouseY >= dotsY + ICON + 1
                || mouseX < startX - 1) {
            return -2;
        }
        int index = (int) ((mouseX - startX + (double) ICON_GAP / 2) / (ICON + ICON_GAP));
        return index >= 0 && index < count ? index : -2;
    }

    /**
     * Cuts text to maxWidth including a trailing "..." and strips trailing spaces before it; when
     * maxWidth is smaller than the ellipsis the result is just "...".
     */
    private String fit(String value, int maxWidth) {
        if (font.width(value) <= maxWidth) {
            return value;
        }
        return font.plainSubstrByWidth(value, Math.max(0, maxWidth - font.width("..."))).stripTrailing() + "...";
    }

    /**
     * Draws the whole texture scaled into a size-by-size square.
     */
    private static void drawIcon(GuiGraphicsExtractor graphics, Identifier tex, int x, int y, int size) {
        Draw.texture(graphics, tex, x, y, 0.0F, 0.0F, size, size, size, size);
    }

    /**
     * Centres an optional 12 px icon and the label between the two arrows. The label may use twice
     * the arrow offset minus the arrow width, 8 px and the icon: offset 76 gives 126 px, or 110
     * with an icon. Locked rows draw grey arrows that never show hover.
     */
    private void renderSelectorRow(GuiGraphicsExtractor graphics, int y, Component label, int color,
            @Nullable Identifier icon, boolean locked, int mouseX, int mouseY) {
        int centerX = rightX + rightW / 2;
        int iconWidth = icon != null ? ROW_ICON + 6 : 0;
        String shown = fit(label.getString(), arrowOffset() * 2 - ARROW_W - 8 - iconWidth);
        int contentWidth = iconWidth + font.width(shown);
        int x = centerX - contentWidth / 2;
        if (icon != null) {
            drawIcon(graphics, icon, x, y - 2, LABEL_ICON);
        }
        graphics.text(font, shown, x + iconWidth, y, color, true);
        for (boolean left : new boolean[] { true, false }) {
            boolean hover = !locked && overArrow(y, left, mouseX, mouseY);
            int arrowColor = locked ? 0xFF6F6F6F : hover ? 0xFFFFFFFF : 0xFFA8A8A8;
            drawArrow(graphics, arrowCenter(left), y + 3, left, arrowColor);
        }
    }

    /**
     * Builds a 9-row triangle from 1 px fills: rows are 5 px wide at the centre, 4 px at 1 to 2
     * rows away and 3 px at the tips. A left arrow trims its left side so the centre row points
     * left; a right arrow trims its right side.
     */
    private static void drawArrow(GuiGraphicsExtractor graphics, int centerX, int centerY, boolean left, int color) {
        // First pass draws the shadow one pixel down and right, second pass the arrow itself
        for (int pass = 0; pass < 2; pass++) {
            int shadow = pass == 0 ? 1 : 0;
            int tone = pass == 0 ? 0xFF3F3F3F : color;
            for (int dy = -4; dy <= 4; dy++) {
                int width = (int) (Math.abs(dy) * 0.5 + 0.5);
                int minX = left ? centerX - 2 + width : centerX - 2;
                int maxX = left ? centerX + 3 : centerX + 3 - width;
                graphics.fill(minX + shadow, centerY + dy + shadow, maxX + shadow, centerY + dy + 1 + shadow, tone);
            }
        }
    }

    /**
     * Arrow centres sit 2 px inside the offset on each side of the panel centre.
     */
    private int arrowCenter(boolean left) {
        int centerX = rightX + rightW / 2;
        return left ? centerX - arrowOffset() + 2 : centerX + arrowOffset() - 2;
    }

    /**
     * Half the panel width minus 24, kept within 62..120.
     */
    private int arrowOffset() {
        return Mth.clamp(rightW / 2 - 24, MIN_ARROW_OFFSET, MAX_ARROW_OFFSET);
    }

    /**
     * Draws an outlined "i": a 1 px dot 2 px below the top and a stem from 4 px down to 2 px above
     * the bottom.
     */
    private static void drawInfoIcon(GuiGraphicsExtractor graphics, PickerTab.Box box, int color) {
        Theme.outline(graphics, box.x(), box.y(), box.width(), box.height(), color);
        int cx = box.x() + box.width() / 2;
        graphics.fill(cx, box.y() + 2, cx + 1, box.y() + 3, color);
        graphics.fill(cx, box.y() + 4, cx + 1, box.y() + box.height() - 2, color);
    }

    /**
     * Footer status text: scanning first, then the pending change count in yellow, then the tab's
     * warning in orange; it is cut to end 8 px before the Reset All button.
     */
    private void renderStatus(GuiGraphicsExtractor graphics) {
        String status = null;
        int color = 0xFFA8A8A8;
        if (ScanManager.isScanning()) {
            status = I18n.get("texturemixer.status.scanning");
        } else if (pending.hasChanges()) {
            status = I18n.get("texturemixer.status.pending", pending.countChanges());
            color = 0xFFFFFF55;
        } else if (tab().warning() != null) {
            status = tab().warning().getString();
            color = 0xFFFF7755;
        }
        if (status != null) {
            int maxWidth = resetButton.left() - MARGIN - 8;
            graphics.text(font, font.plainSubstrByWidth(status, maxWidth), MARGIN, height - FOOTER + 21, color, true);
        }
    }

    private boolean inList(double mouseX, double mouseY) {
        return mouseX >= listX && mouseX < listX + listW && mouseY >= listY && mouseY < listY + listH;
    }

    /**
     * Hidden tabs never register, even though their old positions remain in tabXs.
     */
    private boolean overTab(int index, double mouseX, double mouseY) {
        return visibleTabs.contains(index) && mouseX >= tabXs[index] && mouseX < tabXs[index] + tabWidths[index]
                && mouseY >= 2 && mouseY < 2 + TAB_HEIGHT;
    }

    /**
     * Hit box is 22 px wide around the arrow centre and runs from 4 px above the row to 12 px
     * below: centre 200 covers x 189..210.
     */
    private boolean overArrow(int y, boolean left, double mouseX, double mouseY) {
        int centerX = arrowCenter(left);
        return mouseX >= centerX - ARROW_W / 2 - 2 && mouseX < centerX + ARROW_W / 2 + 2
                && mouseY >= y - 4 && mouseY < y + 12;
    }

    /**
     * Largest offset shows the last row at the list bottom: 10 rows (180 px) in a 100 px list give
     * 80; lists that fit give 0.
     */
    private void clampScroll() {
        int max = Math.max(0, rows.size() * ROW_HEIGHT - listH);
        scrolls[tabIndex] = Mth.clamp(scroll(), 0.0, max);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean isDoubleClick) {
        // Widgets get the click first; only unclaimed clicks reach the screen's own hit testing.
        return super.mouseClicked(event, isDoubleClick) || click(event.x(), event.y(), event.button());
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        // An active preview drag takes the event before widgets see it.
        return drag(deltaX, deltaY) || super.mouseDragged(event, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Any button release ends a preview drag.
        draggingPreview = false;
        return super.mouseReleased(event);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Screen keys are tried before the default handling, so keys claimed by key() do not reach
        // focused widgets.
        return key(event.key(), event.hasShiftDown()) || super.keyPressed(event);
    }

    /**
     * Handles left clicks in a fixed priority: author head, tabs, chips, preview click, preview
     * drag start, list, then controls that need a selection (split toggles, selector arrows, look
     * dots, option dots or strip). Any click inside the list is consumed, even on a header or
     * empty space, and clears widget focus.
     */
    private boolean click(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return false;
        }
        if (authorHead.mouseClicked(mouseX, mouseY)) {
            return true;
        }
        for (int index : visibleTabs) {
            if (overTab(index, mouseX, mouseY)) {
                switchTab(index);
                return true;
            }
        }
        for (int[] chip : chips()) {
            if (mouseX >= chip[1] && mouseX < chip[1] + chip[2] && mouseY >= top + CHIP_Y && mouseY < top + CHIP_Y + 12) {
                filters[tabIndex] = chip[0];
                refilter();
                playClick();
                return true;
            }
        }
        if (previewBox.contains(mouseX, mouseY) && tab().previewClick(mouseX, mouseY)) {
            playClick();
            return true;
        }
        if (tab().draggable() && previewBox.contains(mouseX, mouseY)) {
            draggingPreview = true;
            return true;
        }
        if (inList(mouseX, mouseY)) {
            setFocused(null);
            // With listY 68, scroll 30 and mouseY 100 the row is (32+30)/18 = 3.
            int row = (int) ((mouseY - listY + scroll()) / ROW_HEIGHT);
            if (row >= 0 && row < rows.size() && rows.get(row).key() != null) {
                select(rows.get(row).key());
                playClick();
            }
            return true;
        }
        String key = selectedKey();
        if (key == null) {
            return false;
        }
        for (int index = 0; index < 2; index++) {
            PickerTab.Box box = splitToggles[index];
            if (box != null && box.contains(mouseX, mouseY)) {
                // A checkbox flips the split state; layout follows on the next frame through
                // layoutDetails.
                tab().setSplit(key, index, !tab().isSplit(key, index));
                playClick();
                updateButtons();
                return true;
            }
        }
        // -1 is the main selector row, 0 and 1 the split selector rows
        for (int index = -1; index < 2; index++) {
            int rowY = index < 0 ? selectorY : splitSelectorYs[index];
            if (rowY < 0) {
                continue;
            }
            if (overArrow(rowY, true, mouseX, mouseY)) {
                step(-1, index);
                return true;
            }
            if (overArrow(rowY, false, mouseX, mouseY)) {
                step(1, index);
                return true;
            }
        }
        if (lookSelectorY >= 0) {
            if (overArrow(lookSelectorY, true, mouseX, mouseY)) {
                stepLook(-1);
                return true;
            }
            if (overArrow(lookSelectorY, false, mouseX, mouseY)) {
                stepLook(1);
                return true;
            }
            int index = dotAt(lookDotsY, tab().lookCount(key), mouseX, mouseY);
            if (index >= 0 && !tab().locked(key)) {
                // Clicking the look dot that is already chosen clears the look to -1.
                tab().lookChoose(key, index == tab().lookChosen(key) ? -1 : index);
                playClick();
                updateButtons();
                return true;
            }
        }
        int options = tab().optionCount(key);
        // Clicks land on the pack strip or on the dots, depending on which one layoutDetails
        // chose.
        int index = packStrip ? stripAt(options, mouseX, mouseY) : dotAt(dotsY, options, mouseX, mouseY);
        if (index >= 0 && !tab().locked(key)) {
            choose(key, index);
            return true;
        }
        return false;
    }

    /**
     * Passes drag deltas to the tab only while a drag started inside the preview.
     */
    private boolean drag(double deltaX, double deltaY) {
        if (!draggingPreview) {
            return false;
        }
        tab().drag(deltaX, deltaY);
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return scrolled(mouseX, mouseY, scrollY) || super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * In the list one wheel notch scrolls one row; over the preview it steps the look when a look
     * row is shown, otherwise the main option, with wheel up stepping backwards.
     */
    private boolean scrolled(double mouseX, double mouseY, double delta) {
        if (inList(mouseX, mouseY)) {
            scrolls[tabIndex] = scroll() - delta * ROW_HEIGHT;
            clampScroll();
            return true;
        }
        if (previewBox.contains(mouseX, mouseY) && delta != 0.0) {
            if (lookSelectorY >= 0) {
                stepLook(delta > 0 ? -1 : 1);
            } else {
                step(delta > 0 ? -1 : 1, -1);
            }
            return true;
        }
        return false;
    }

    /**
     * Up, Down, PageUp and PageDown work even while a text field has focus; Enter in the name
     * field just drops focus. Left and Right step options only when neither text field is focused,
     * and with Shift they step the look instead.
     */
    private boolean key(int keyCode, boolean shift) {
        if (keyCode == GLFW.GLFW_KEY_DOWN) {
            moveSelection(1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP) {
            moveSelection(-1);
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_PAGE_DOWN || keyCode == GLFW.GLFW_KEY_PAGE_UP) {
            int index = visibleTabs.indexOf(tabIndex);
            // Tab paging wraps: with visible tabs [0, 2, 5] and tab 5 active, PageDown goes to 0.
            int next = Math.floorMod(index + (keyCode == GLFW.GLFW_KEY_PAGE_DOWN ? 1 : -1), visibleTabs.size());
            switchTab(visibleTabs.get(next));
            return true;
        }
        if (nameField.isFocused() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            setFocused(null);
            return true;
        }
        if (search.isFocused() || nameField.isFocused()
                || (keyCode != GLFW.GLFW_KEY_LEFT && keyCode != GLFW.GLFW_KEY_RIGHT)) {
            return false;
        }
        int delta = keyCode == GLFW.GLFW_KEY_LEFT ? -1 : 1;
        if (shift) {
            stepLook(delta);
        } else {
            step(delta, -1);
        }
        return true;
    }

    /**
     * A list row is either a key row (header null) or a group header row (key null); rendering and
     * click handling tell them apart by the null key.
     */
    private record Row(@Nullable String key, @Nullable Component header) {
    }

}
