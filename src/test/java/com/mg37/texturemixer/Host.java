/*
 * Builds a temporary game directory whose resourcepacks folder holds packs made from
 * "pack/path=content" specs. It then starts the game through Main.start and drives it with text
 * commands, returning whatever they print. click finds text in the current frame dump and clicks
 * just inside it.
 */
package com.mg37.texturemixer;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;

/** Starts the stand-in game with packs made from "pack/path=content" lines (content "png": an image), and drives it. */
final class Host {
    /**
     * Directory of the latest start. Tests read exported files from it.
     */
    static Path dir;

    private Host() {
    }

    static void start(String... files) {
        try {
            dir = Files.createTempDirectory("texturemixer");
            for (String file : files) {
                String[] parts = file.split("=", 2);
                Path path = dir.resolve("resourcepacks/" + parts[0]);
                Files.createDirectories(path.getParent());
                // Every file writes its pack's root pack.mcmeta as an empty JSON object, so a pack
                // gets one even when it lists several files.
                Files.writeString(dir.resolve("resourcepacks/" + parts[0].split("/")[0] + "/pack.mcmeta"), "{}");
                if (parts[1].equals("png")) {
                    // The content "png" becomes a blank 2×2 ARGB image. Any other content is
                    // written as text, so its byte length is the text's length.
                    ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", path.toFile());
                } else {
                    Files.writeString(path, parts[1]);
                }
            }
        } catch (Exception e) {
            // Any I/O failure aborts setup as an unchecked exception.
            throw new IllegalStateException(e);
        }
        Main.start(dir);
        run("tick");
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
    static String click(String text) {
        // Looks for a frame line of the form text X,Y word "<text>, quoting the text literally.
        // Only the first match is used.
        Matcher matcher = Pattern.compile("text (\\d+),(\\d+) \\w+ \"" + Pattern.quote(text)).matcher(run("frame"));
        if (!matcher.find()) {
            throw new AssertionError("not drawn: " + text);
        }
        // Clicks 2 right and 3 down from where the text was drawn. For example, text at 100,50 is
        // clicked at 102 53.
        return run("click " + (Integer.parseInt(matcher.group(1)) + 2) + " " + (Integer.parseInt(matcher.group(2)) + 3));
    }
}
