// Stand-in for Minecraft's Pack (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs.repository;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;

public class Pack {
    private final String id;
    private final Component title;
    private final Component description;
    private final Supplier<PackResources> resources;
    private final Position position;

    public Pack(String id, Component title, Component description, Supplier<PackResources> resources, Position position) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.resources = resources;
        this.position = position;
    }

    public String getId() { return id; }
    public Component getTitle() { return title; }
    public Component getDescription() { return description; }
    public Position getDefaultPosition() { return position; }
    public PackResources open() { return resources.get(); }

    public enum Position { TOP, BOTTOM }
}
