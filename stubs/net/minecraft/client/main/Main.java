// Minecraft stand-in.
package net.minecraft.client.main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("V", 86, "UP", 265, "DOWN", 264, "LEFT", 263, "RIGHT", 262,
            "PAGE_UP", 266, "PAGE_DOWN", 267, "ENTER", 257, "ESCAPE", 256, "BACKSPACE", 259);
    private static Minecraft minecraft;
    private static ModContainer mod;
    private static int x, y;

    /**
     * Reads one command per line from standard input instead of parsing launch options and
     * starting the game; the first argument names the game folder, "run" by default.
     */
    public static void main(String[] args) {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            System.out.println("> " + line);
            run(line);
        }
    }

    public static void start(Path gameDirectory) {
        minecraft = new Minecraft(gameDirectory.toFile());
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new ModContainer("minecraft");
        new com.mg37.texturemixer.neoforge.TextureMixerNeoForge(modBus, mod = new ModContainer("texturemixer"));
        modBus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent());
        modBus.post(new net.neoforged.neoforge.client.event.AddClientReloadListenersEvent());
        modBus.post(new net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent());
        modBus.post(new net.neoforged.neoforge.event.AddPackFindersEvent());
        minecraft.reloadResourcePacks();
    }

    /** Runs a command; returns its output (also printed). */
    public static String run(String line) {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            command(line.trim().split(" +"), line.trim().replaceFirst("\\S+ ?", ""), minecraft.screen);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        System.setOut(console);
        console.print(output);
        return "" + output;
    }

    private static void command(String[] words, String rest, Screen screen) {
        // A trailing "shift" sets modifier bit 1; mouse commands store the pointer, which later
        // commands such as frame and release reuse.
        int shift = rest.endsWith("shift") ? 1 : 0;
        if (words[0].matches("click|scroll|drag|release")) {
            x = Integer.parseInt(words[1]);
            y = Integer.parseInt(words[2]);
        }
        MouseButtonEvent event = new MouseButtonEvent(x, y, 0, shift);
        switch (words[0]) {
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) minecraft.runTick();
            }
            case "key" -> {
                if (screen != null) screen.keyPressed(new net.minecraft.client.input.KeyEvent(KEYS.get(words[1]), shift));
                else {
                    net.minecraft.client.KeyMapping.click(KEYS.get(words[1]));
                    minecraft.runTick();
                }
            }
            case "type" -> rest.codePoints().forEach(screen::charTyped);
            case "click", "drag" -> {
                screen.mouseClicked(event, false);
                if (words.length > 4) screen.mouseDragged(new MouseButtonEvent(x += Integer.parseInt(words[3]), y += Integer.parseInt(words[4]), 0, 0), x - event.x(), y - event.y());
                else if (minecraft.screen != null) minecraft.screen.mouseReleased(event);
            }
            case "scroll" -> screen.mouseScrolled(x, y, 0, Double.parseDouble(words[3]));
            case "release" -> screen.mouseReleased(event);
            case "frame" -> net.minecraft.client.gui.GuiGraphicsExtractor.frame(screen, x, y);
            case "reload" -> minecraft.reloadResourcePacks();
            case "clipboard" -> minecraft.keyboardHandler.setClipboard(rest);
            case "resource" -> System.out.println(minecraft.getResourceManager().describe(net.minecraft.resources.Identifier.parse(words[1])));
            case "mods" -> {
                minecraft.setScreen(new Screen(net.minecraft.network.chat.Component.literal("Mods")) { });
                mod.getExtensionPoint(IConfigScreenFactory.class).ifPresent(factory -> minecraft.setScreen(factory.createScreen(mod, minecraft.screen)));
            }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }
}
