// Stand-in for Minecraft, not its code.
package net.minecraft.client.main;

import com.mg37.texturemixer.neoforge.TextureMixerNeoForge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("V", 86, "UP", 265, "DOWN", 264, "LEFT", 263, "RIGHT", 262,
            "PAGE_UP", 266, "PAGE_DOWN", 267, "ENTER", 257, "ESCAPE", 256);
    private static Minecraft mc;
    private static ModContainer mod;
    private static int x, y;

    public static void main(String[] args) {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            System.out.println("> " + line);
            run(line);
        }
    }

    public static void start(Path dir) {
        mc = new Minecraft(dir.toFile());
        var bus = BusBuilder.builder().build();
        new ModContainer("minecraft");
        new TextureMixerNeoForge(bus, mod = new ModContainer("texturemixer"));
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new AddClientReloadListenersEvent());
        bus.post(new RegisterPictureInPictureRenderersEvent());
        bus.post(new AddPackFindersEvent());
        mc.reloadResourcePacks();
    }

    /** Runs a command; returns its output (also printed). */
    public static String run(String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            command(line.trim(), line.trim().split(" +"), mc.screen);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        System.setOut(out);
        out.print(b);
        return "" + b;
    }

    private static void command(String line, String[] a, Screen s) {
        String rest = line.substring(a[0].length()).strip();
        int shift = rest.endsWith("shift") ? 1 : 0;
        if (a[0].matches("click|scroll|drag|release")) {
            x = Integer.parseInt(a[1]);
            y = Integer.parseInt(a[2]);
        }
        MouseButtonEvent e = new MouseButtonEvent(x, y, 0, shift);
        if (s == null && a[0].matches("type|click|scroll|drag|release|frame")) {
            System.out.println("no screen");
            return;
        }
        switch (a[0]) {
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) mc.runTick();
            }
            case "key" -> {
                if (s != null) s.keyPressed(new KeyEvent(KEYS.get(a[1]), shift));
                else {
                    KeyMapping.click(KEYS.get(a[1]));
                    mc.runTick();
                }
            }
            case "type" -> rest.codePoints().forEach(s::charTyped);
            case "click", "drag" -> {
                s.mouseClicked(e, false);
                if (a.length > 4) s.mouseDragged(new MouseButtonEvent(x += Integer.parseInt(a[3]), y += Integer.parseInt(a[4]), 0, 0), x - e.x(), y - e.y());
                else if (mc.screen != null) mc.screen.mouseReleased(e);
            }
            case "scroll" -> s.mouseScrolled(x, y, 0, Double.parseDouble(a[3]));
            case "release" -> s.mouseReleased(e);
            case "frame" -> GuiGraphicsExtractor.frame(s, x, y);
            case "reload" -> mc.reloadResourcePacks();
            case "clipboard" -> mc.keyboardHandler.setClipboard(rest);
            case "resource" -> System.out.println(SoundManager.describe(Identifier.parse(a[1])));
            case "screen" -> System.out.println("screen: " + (s == null ? "none" : s.getClass().getName()));
            case "mods" -> {
                mc.setScreen(new Screen(Component.literal("Mods")) { });
                mod.getExtensionPoint(IConfigScreenFactory.class).ifPresent(f -> mc.setScreen(f.createScreen(mod, mc.screen)));
            }
            default -> System.out.println("unknown command: " + line);
        }
    }
}
