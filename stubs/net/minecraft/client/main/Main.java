// Stand-in for Minecraft's Main (the host launcher, GAPS.md §4); not the game's code.
package net.minecraft.client.main;

import com.mg37.texturemixer.neoforge.TextureMixerNeoForge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.Util;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.gui.render.state.pip.PictureInPictureRenderState;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.AddPackFindersEvent;

/** Runs the client with the mod and host commands from stdin. One start per JVM. */
public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("V", 86, "UP", 265, "DOWN", 264, "LEFT", 263, "RIGHT", 262,
            "PAGE_UP", 266, "PAGE_DOWN", 267, "ENTER", 257, "ESCAPE", 256, "BACKSPACE", 259); // GLFW key codes
    private static final Map<Class<?>, PictureInPictureRenderer<?>> PIP = new HashMap<>();
    private static Minecraft mc;
    private static int mouseX;
    private static int mouseY;

    private static void out(Object text) {
        System.out.println(text);
    }

    public static void main(String[] args) {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        for (Scanner in = new Scanner(System.in, StandardCharsets.UTF_8); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                out("> " + line);
                run(line);
            }
        }
    }

    /** Builds the client and the mod as NeoForge does, posts the registration events, reloads. */
    public static void start(Path gameDir) {
        mc = new Minecraft(gameDir.toAbsolutePath().toFile());
        IEventBus bus = BusBuilder.builder().build();
        new ModContainer("minecraft");
        new ModContainer("neoforge");
        new TextureMixerNeoForge(bus, new ModContainer("texturemixer"));
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new AddClientReloadListenersEvent((id, listener) -> mc.registerReloadListener(listener)));
        bus.post(new RegisterPictureInPictureRenderersEvent((type, factory) -> PIP.put(type, factory.apply(mc.renderBuffers().bufferSource()))));
        bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, mc.getResourcePackRepository()::addPackFinder));
        mc.reloadResourcePacks();
    }

    /** Runs one command; returns what it printed (also on stdout). */
    public static String run(String line) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            command(line.trim(), line.trim().split(" +"));
        } catch (RuntimeException e) {
            out("[error] " + e);
            e.printStackTrace();
        } finally {
            System.setOut(stdout);
        }
        String text = captured.toString(StandardCharsets.UTF_8);
        stdout.print(text);
        return text;
    }

    private static void command(String line, String[] a) {
        int shift = line.endsWith(" shift") ? 1 : 0;
        String rest = line.substring(Math.min(line.length(), a[0].length() + 1));
        Screen screen = mc.screen;
        if (a[0].matches("click|scroll|drag|release")) {
            mouseX = Integer.parseInt(a[1]);
            mouseY = Integer.parseInt(a[2]);
        }
        MouseButtonEvent event = new MouseButtonEvent(mouseX, mouseY, new MouseButtonInfo(0, shift));
        if (screen == null && a[0].matches("type|click|scroll|drag|release|frame")) {
            out("no screen");
            return;
        }
        switch (a[0]) {
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "reload" -> mc.reloadResourcePacks();
            case "clipboard" -> mc.keyboardHandler.setClipboard(rest);
            case "resource" -> out(SoundManager.describe(Identifier.parse(a[1])));
            case "screen" -> out("screen: " + (screen == null ? "none" : screen.getClass().getName()));
            case "type" -> rest.codePoints().forEach(c -> screen.charTyped(new CharacterEvent(c, 0)));
            case "scroll" -> screen.mouseScrolled(mouseX, mouseY, 0.0, Double.parseDouble(a[3]));
            case "release" -> screen.mouseReleased(event);
            case "frame" -> frame(screen);
            case "click" -> {
                screen.mouseClicked(event, false);
                if (mc.screen != null) {
                    mc.screen.mouseReleased(event);
                }
            }
            case "drag" -> {
                screen.mouseClicked(event, false);
                mouseX += Integer.parseInt(a[3]);
                mouseY += Integer.parseInt(a[4]);
                screen.mouseDragged(new MouseButtonEvent(mouseX, mouseY, event.buttonInfo()), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            }
            case "key" -> {
                if (screen == null) {
                    KeyMapping.click(KEYS.get(a[1]));
                    tick(1);
                } else {
                    screen.keyPressed(new KeyEvent(KEYS.get(a[1]), 0, shift));
                }
            }
            case "mods" -> {
                Screen list = new Screen(Component.literal("Mods")) { };
                mc.setScreen(list);
                ModContainer mod = ModList.get().getModContainerById("texturemixer").orElseThrow();
                mod.getExtensionPoint(IConfigScreenFactory.class).ifPresent(f -> mc.setScreen(f.createScreen(mod, list)));
            }
            default -> out("unknown command: " + line);
        }
    }

    /** Waits for background tasks first, so their results arrive in a known order. */
    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            Util.awaitIdle();
            mc.runTick();
        }
    }

    @SuppressWarnings("unchecked")
    private static void frame(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractBackground(graphics, mouseX, mouseY, 0.0F);
        screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        graphics.ops.stream().filter(op -> op.startsWith("text ") || op.startsWith("item ")).forEach(Main::out);
        if (graphics.tooltip != null) {
            out("tooltip " + graphics.tooltip);
        }
        Map<?, Integer> drawn = mc.renderBuffers().bufferSource().drawn();
        for (PictureInPictureRenderState state : graphics.pictureInPicture) {
            String text = "pip " + state;
            out(text.substring(0, Math.min(160, text.length())));
            drawn.clear();
            try {
                ((PictureInPictureRenderer) PIP.get(state.getClass())).prepare(state, 1);
            } catch (RuntimeException e) {
                out("  failed: " + e);
            }
            drawn.forEach((type, vertices) -> out("  drew " + type + " " + vertices));
        }
    }
}
