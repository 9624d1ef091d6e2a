package com.mg37.texturemixer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;

/** Starts the stand-in game on a temporary folder with packs made from "pack/path=content" lines (content "png": a small image), and drives it. */
final class Host {
    static Path dir;

    private Host() {
    }

    static void start(String... files) {
        try {
            dir = Files.createTempDirectory("texturemixer");
            for (String file : files) {
                String[] parts = file.split("=", 2);
                write(parts[0].substring(0, parts[0].indexOf('/')) + "/pack.mcmeta", "{\"pack\":{\"description\":\"d\"}}");
                write(parts[0], parts[1]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Main.start(dir);
        run("tick");
    }

    static void write(String path, String content) throws IOException {
        Path file = dir.resolve("resourcepacks").resolve(path);
        Files.createDirectories(file.getParent());
        if (content.equals("png")) {
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", file.toFile());
        } else {
            Files.writeString(file, content, StandardCharsets.UTF_8);
        }
    }

    /** Runs the commands; returns what they printed. */
    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(Main.run(command));
        }
        return out.toString();
    }

    /** Clicks the text drawn in the current frame. */
    static String click(String text, String... suffix) {
        Matcher m = Pattern.compile("text (\\d+),(\\d+) \\w+ \"" + Pattern.quote(text)).matcher(run("frame"));
        if (!m.find()) {
            throw new AssertionError("not drawn: " + text);
        }
        return run("click " + (Integer.parseInt(m.group(1)) + 2) + " " + (Integer.parseInt(m.group(2)) + 3)
                + (suffix.length > 0 ? " " + suffix[0] : ""));
    }
}
