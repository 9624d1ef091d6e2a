package com.mg37.texturemixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mg37.texturemixer.gui.TextureMixerScreen;
import com.mg37.texturemixer.scan.ScanManager;
import com.mg37.texturemixer.util.Notifier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J1 and J2: the mod's start and its client tick. */
class StartTest {
    @BeforeAll
    static void start() {
        Host.start("a/assets/minecraft/textures/block/stone.png=a");
    }

    @Test
    void startRegistersKeyScannerRenderersTickAndConfigScreen() {
        assertNotNull(ScanManager.result());
        Minecraft.getInstance().setScreen(null);
        Host.run("key V");
        assertTrue(Minecraft.getInstance().screen instanceof TextureMixerScreen);
        String frame = Host.run("frame");
        assertTrue(frame.contains("pip AuthorHeadRenderState") && frame.contains("  drew "), frame);
        Host.run("key ESCAPE", "mods");
        Screen config = Minecraft.getInstance().screen;
        assertTrue(config instanceof TextureMixerScreen);
        Host.run("key ESCAPE");
        assertEquals("Mods", Minecraft.getInstance().screen.getTitle().getString());
    }

    @Test
    void tickOpensScreenOnlyWhenNoneIsOpenAndShowsMessagesOnce() {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(null);
        Notifier.warn(Component.literal("queued note"));
        assertTrue(Host.run("tick").contains("queued note"));
        assertFalse(Host.run("tick").contains("queued note"));
        Host.run("key V");
        Screen open = mc.screen;
        assertTrue(open instanceof TextureMixerScreen);
        KeyMapping.click(GLFW.GLFW_KEY_V);
        Host.run("tick");
        assertSame(open, mc.screen);
    }
}
