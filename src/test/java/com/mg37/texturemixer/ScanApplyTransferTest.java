/*
 * Starts the game with pack a holding stone, dirt, dirt2 and wheat_stage2, and pack b holding a
 * stone of different length. That lets a served resource's byte count tell which pack it came
 * from. Tests cover scan grouping, applying a pick, export and clipboard import, and
 * PendingChanges pruning against the scan result.
 */
package com.mg37.texturemixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mg37.texturemixer.config.TextureMixerConfig;
import com.mg37.texturemixer.conflict.ConflictScanner;
import com.mg37.texturemixer.gui.PendingChanges;
import com.mg37.texturemixer.scan.ScanManager;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J3, J5 and J8: the scan, applying picks through the mod's pack, export and import. */
class ScanApplyTransferTest {
    private static final String STONE = "blocks/minecraft:stone";

    @BeforeAll
    static void start() {
        // Stone is 3 bytes in pack a ("aaa") and 5 bytes in pack b.
        Host.start("a/assets/minecraft/textures/block/stone.png=aaa",
                "a/assets/minecraft/textures/block/dirt.png=d", "a/assets/minecraft/textures/block/dirt2.png=d2",
                "a/assets/minecraft/textures/block/wheat_stage2.png=w",
                "b/assets/minecraft/textures/block/stone.png=bbbbb");
    }

    private static ConflictScanner.Conflicts conflicts() {
        return ScanManager.result().conflicts();
    }

    @Test
    void scanGroupsFilesIntoObjectsWithSourcesAndLooks() {
        ConflictScanner.ConflictObject stone = conflicts().get(STONE);
        // Expected order is file/b, then file/a, then vanilla.
        assertEquals(List.of("file/b", "file/a", "vanilla"), stone.sources());
        assertTrue(stone.isConflict());
        ConflictScanner.ConflictObject dirt = conflicts().get("blocks/minecraft:dirt");
        assertEquals(List.of("file/a"), dirt.sources());
        assertFalse(dirt.isConflict());
        // dirt.png and dirt2.png in pack a become looks 1 and 2 of the single dirt object.
        assertEquals(List.of(1, 2), dirt.looks().get("file/a"));
        assertTrue(conflicts().get("blocks/minecraft:wheat_stage2") != null, "a number without a base file is no look");
    }

    @Test
    void applyServesThePickedPackAndResetAllBringsTheTopPackBack() {
        openOnStone();
        Host.run("key RIGHT", "click 380 245");
        assertEquals("file/a", TextureMixerConfig.get().conflicts.get(STONE));
        // Pack a's 3-byte stone is now served through the mod's own pack.
        assertTrue(Host.run("resource minecraft:textures/block/stone.png").contains("from texturemixer (3 bytes"));
        Host.run("click 214 245", "click 380 245");
        // After the further clicks, pack b's 5-byte stone is served directly again.
        assertTrue(Host.run("resource minecraft:textures/block/stone.png").contains("from file/b (5 bytes"));
    }

    @Test
    void exportThenImportRoundTripsCountsSkippedAndRejectsInvalid() throws Exception {
        openOnStone();
        Host.run("key RIGHT");
        // The export file name is taken from what the click and the next tick print.
        Matcher file = Pattern.compile("texturemixer-export-[\\w-]+\\.json").matcher(Host.run("click 446 12", "tick"));
        assertTrue(file.find());
        String json = Files.readString(Host.dir.resolve("texturemixer").resolve(file.group()));
        assertTrue(json.contains("\"" + STONE + "\": \"file/a\""), json);
        Host.run("click 214 245");
        // The exported JSON plus a dirt entry naming file/gone, a pack that does not exist.
        Minecraft.getInstance().keyboardHandler.setClipboard(json.replace("\"conflicts\": {",
                "\"conflicts\": {\"blocks/minecraft:dirt\": \"file/gone\","));
        // Of the two entries, stone imports and the dirt entry is skipped.
        assertTrue(Host.run("click 464 12 shift", "tick").contains("Imported 1 setting(s); skipped 1"));
        assertTrue(Host.run("frame").contains("1 pending change(s)"));
        assertTrue(Host.run("clipboard not json", "click 464 12 shift", "tick").contains("Not a valid settings file"));
        // With an empty clipboard, nothing but the button-click sound may be printed.
        assertEquals("", Host.run("clipboard", "click 464 12 shift", "tick").replace("[sound] minecraft:ui.button.click\n", ""));
    }

    @Test
    void pruneRenameAndCountFollowTheScan() {
        PendingChanges pending = new PendingChanges();
        pending.resetAll();
        pending.conflicts.put("blocks/minecraft:gone", "file/a");
        pending.conflicts.put(STONE, "file/missing");
        pending.gui.put("entities/minecraft:dirt", "file/a");
        // One unknown object, one unknown pack for stone, and one gui entry.
        assertEquals(3, pending.countChanges());
        pending.prune(ScanManager.result());
        // Both conflict entries are dropped: one names no scanned object and one names a pack
        // stone lacks.
        assertEquals(Map.of(), pending.conflicts);
        // The gui entry survives under the category the scan found for dirt:
        // entities/minecraft:dirt becomes blocks/minecraft:dirt.
        assertEquals(Map.of("blocks/minecraft:dirt", "file/a"), pending.gui);
        assertEquals(1, pending.countChanges());
    }

    private static void openOnStone() {
        // Reopens the screen, searches "stone" and clicks, so the following inputs act on STONE.
        Host.run("key ESCAPE", "tick", "key V", "click 50 40", "type stone", "click 60 75");
    }
}
