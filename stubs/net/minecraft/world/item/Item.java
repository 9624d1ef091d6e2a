// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
    private static boolean componentsBound;

    public static boolean componentsBound() { return componentsBound; }
    public static void bindDefaultComponents() { componentsBound = true; }
}
