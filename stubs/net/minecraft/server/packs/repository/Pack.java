// Minecraft stand-in.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;

public record Pack(String getId, Component getTitle, Component getDescription, java.util.function.Supplier<PackResources> resources, Position position) {
    public PackResources open() { return resources.get(); }

    public enum Position { TOP }
}
