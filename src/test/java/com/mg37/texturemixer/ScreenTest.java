/*
 * Exercises the mod's screen end to end through Host. The @BeforeAll step registers a sounds tab
 * through the API and starts the host with texture files in packs a and b. Before each test,
 * Escape and then V reopen the mixer screen. Each test then sends click, key, type and tick
 * commands and checks the text of the printed frame or the saved config.
 */
package com.mg37.texturemixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mg37.texturemixer.api.TextureMixerApi;
import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.Category;
import com.mg37.texturemixer.gui.AllTab;
import com.mg37.texturemixer.gui.ConflictTab;
import com.mg37.texturemixer.gui.NamesTab;
import com.mg37.texturemixer.gui.PendingChanges;
import com.mg37.texturemixer.gui.PickerTab;
import com.mg37.texturemixer.gui.TextureMixerScreen;
import com.mg37.texturemixer.scan.ScanManager;
import com.mg37.texturemixer.util.Notifier;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J1, J2, J4 to J7 and J11: start, tick, browsing, searching, picking, splits, looks and name rules, API tabs. */
class ScreenTest {
    /**
     * Pack a's cold pig path without its extension; replacing "a/" gives pack b's
     * "b/assets/minecraft/textures/entity/pig/cold_pig", since only the leading "a/" matches.
     */
    private static final String PIG = "a/assets/minecraft/textures/entity/pig/cold_pig";

    @BeforeAll
    static void start() {
        // Overrides only the title, so the first test can find "Custom sounds" among the printed
        // tab names.
        TextureMixerApi.register(Category.SOUNDS, pending -> new ConflictTab(Category.SOUNDS, pending) {
            @Override
            public Component title() {
                return Component.literal("Custom sounds");
            }
        });
        // Stone, the cold pig and its baby are in both packs a and b; cold_pig2 is only in a.
        Host.start("a/assets/minecraft/textures/block/stone.png=a", "b/assets/minecraft/textures/block/stone.png=b",
                PIG + ".png=p", PIG + "2.png=p2", PIG + "_baby.png=pb", PIG.replace("a/", "b/") + "_baby.png=bb",
                PIG.replace("a/", "b/") + ".png=bp");
    }

    @BeforeEach
    void open() {
        // Escape must close the open screen first: while a screen is open, "key V" goes to that
        // screen instead of the key mapping.
        Host.run("key ESCAPE", "key V");
    }

    @Test
    void startRegistersKeyScannerRenderersTickApiTabsAndConfigScreen() {
        assertNotNull(ScanManager.result());
        Minecraft.getInstance().setScreen(null);
        // With no screen open, "key V" clicks the key mapping and runs a tick, so this checks that
        // the registered key opens the screen.
        String frame = Host.run("key V", "frame");
        // The leading quote matches the start of a printed text, since the frame writes each text
        // inside quotes, so "stone" must begin a label.
        for (String text : List.of("\"All", "\"Blocks", "\"Entities", "\"Names", "\"Custom sounds", "\"stone", "\"pig/cold_pig")) {
            assertTrue(frame.contains(text), text);
        }
        // "mods" opens a plain Mods screen and then the mod's config screen with Mods as its
        // parent; Escape must lead back there.
        Host.run("key ESCAPE", "mods");
        assertTrue(Minecraft.getInstance().screen instanceof TextureMixerScreen);
        Host.run("key ESCAPE");
        assertEquals("Mods", Minecraft.getInstance().screen.getTitle().getString());
    }

    @Test
    void tickOpensScreenOnlyWhenNoneIsOpenAndShowsMessagesOnce() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(null);
        Notifier.warn(Component.literal("queued note"));
        // A queued note appears on the first tick only.
        assertTrue(Host.run("tick").contains("queued note"));
        assertFalse(Host.run("tick").contains("queued note"));
        Host.run("key V");
        Screen open = minecraft.screen;
        // Pressing V while the mixer is open and then ticking must keep the same screen instance.
        KeyMapping.click(GLFW.GLFW_KEY_V);
        Host.run("tick");
        assertSame(open, minecraft.screen);
    }

    @Test
    void searchAndFiltersNarrowTheRows() {
        // Matching ignores case: "COLD pig" still finds pig/cold_pig and drops stone.
        String found = Host.run("click 50 40", "type COLD pig", "frame");
        assertTrue(found.contains("\"pig/cold_pig") && !found.contains("\"stone"), found);
        assertTrue(Host.run("type zz", "frame").contains("Nothing matches your search."));
        Host.run("key ESCAPE", "key V", "click 60 57");
        String conflicts = Host.run("frame");
        // The frame must keep stone and lack pig/warm_pig; a click at the second spot then hides
        // stone.
        assertTrue(conflicts.contains("\"stone") && !conflicts.contains("\"pig/warm_pig"), conflicts);
        assertFalse(Host.run("click 120 57", "frame").contains("\"stone"));
    }

    @Test
    void keysStepPicksWithWrapAroundAndCountThem() {
        Host.run("click 50 40", "type stone", "click 60 75");
        assertTrue(Host.run("frame").contains("\"Close"));
        // One step to the right counts as one pending change.
        assertTrue(Host.run("key RIGHT", "frame").contains("1 pending change(s)"));
        // Three more steps wrap round to the pick shown as "* a".
        assertTrue(Host.run("key RIGHT", "key RIGHT", "key RIGHT", "frame").contains("* a"));
        Host.run("click 214 245");
        assertTrue(Host.run("key PAGE_DOWN", "frame").contains("\"Close"));
    }

    @Test
    void babySplitAddsItsRowAndIsSaved() {
        Host.run("click 50 40", "type cold", "click 60 75");
        Host.click("Own baby texture");
        assertTrue(Host.run("frame").contains("Baby: "));
        Host.run("key RIGHT", "click 380 245");
        // The baby split is saved under the object key "entities/minecraft:pig/cold_pig", built
        // from the texture path entity/pig/cold_pig.
        assertTrue(TextureMixerConfig.get().babies.containsKey("entities/minecraft:pig/cold_pig"));
    }

    @Test
    void looksBecomeNameRulesThatCanBeRenamedAndRemoved() {
        Host.run("click 50 40", "type cold", "click 60 75", "key RIGHT");
        assertTrue(Host.run("frame").contains("Random look"));
        // Shift with LEFT steps back from the random look to the last of two looks.
        assertTrue(Host.run("key LEFT shift", "frame").contains("Look 2 of 2"));
        Host.click("Add name");
        Host.run("type Bob", "key ENTER", "click 380 245");
        TextureMixerConfig.NameRule rule = TextureMixerConfig.get().names.get(0);
        // The rule records the object key, the typed name, the pack id ("file/" plus the folder
        // name a) and look 2.
        assertEquals(List.of("entities/minecraft:pig/cold_pig", "Bob", "file/a", 2), List.of(rule.object, rule.name, rule.pack, rule.look));
        Host.click("Remove rule");
        assertTrue(Host.run("tick", "frame").contains("No name rules yet"));
    }

    @Test
    void allTabKeysNameTheirTabAndRemovingARuleShiftsTheRest() {
        PendingChanges pending = new PendingChanges();
        List<PickerTab> tabs = List.of(new ConflictTab(Category.BLOCKS, pending), new ConflictTab(Category.ENTITIES, pending));
        AllTab all = new AllTab(tabs);
        tabs.forEach(tab -> tab.refresh(ScanManager.result()));
        for (String key : all.keys()) {
            // The text before '|' in each All key is an index into tabs, and inner(key) must be
            // one of that tab's keys.
            assertTrue(tabs.get(Integer.parseInt(key.substring(0, key.indexOf('|')))).keys().contains(all.inner(key)), key);
        }
        NamesTab names = new NamesTab(pending, all);
        pending.names.clear();
        pending.names.add(new TextureMixerConfig.NameRule("entities/minecraft:pig/cold_pig", "One", "file/a", 1));
        pending.names.add(new TextureMixerConfig.NameRule("entities/minecraft:pig/cold_pig", "Two", "file/a", 2));
        names.refresh(ScanManager.result());
        // Removing rule 0 shifts "Two" down to key "0", so key "1" no longer exists.
        names.reset("0");
        assertEquals("Two", names.rule("0").name);
        assertFalse(names.keys().contains("1"));
    }
}
