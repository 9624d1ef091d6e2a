// Minecraft stand-in.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    record Reference<T>(net.minecraft.resources.ResourceKey<T> key, T value) implements Holder<T> { }
}
