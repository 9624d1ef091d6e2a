// Stand-in for Minecraft's Mth (only the members Texture Mixer calls); not the game's code.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static double lerp(double t, double a, double b) { return a + t * (b - a); }
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float wrapDegrees(float v) { return (float) wrapDegrees((double) v); }

    public static double wrapDegrees(double v) {
        double w = v % 360.0;
        return w >= 180.0 ? w - 360.0 : w < -180.0 ? w + 360.0 : w;
    }
}
