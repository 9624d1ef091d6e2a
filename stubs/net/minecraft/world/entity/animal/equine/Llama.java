// Minecraft stand-in.
package net.minecraft.world.entity.animal.equine;

public interface Llama {
    enum Variant { CREAMY }
}
