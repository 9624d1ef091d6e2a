// Stand-in for Mojang, not its code.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** Only checks that the data is an image: nothing reads the pixels. */
public class NativeImage {
    public static NativeImage read(InputStream in) throws IOException {
        if (ImageIO.read(in) == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage();
    }
}
