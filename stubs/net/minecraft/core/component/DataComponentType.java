// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;

public class DataComponentType<T> { }
