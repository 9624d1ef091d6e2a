// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;

public record EntityModel(net.minecraft.client.model.geom.ModelPart root) { }
