// Mojang stand-in.
package com.mojang.blaze3d.platform;

import java.io.IOException;

/** Only checks that the data is an image: nothing reads the pixels. */
public class NativeImage {
    public static NativeImage read(java.io.InputStream input) throws IOException {
        if (javax.imageio.ImageIO.read(input) == null) throw new IOException("Not an image");
        return new NativeImage();
    }
}
