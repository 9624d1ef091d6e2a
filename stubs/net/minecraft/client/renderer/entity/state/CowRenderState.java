// Stand-in for Minecraft's CowRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.animal.cow.CowVariant;

import org.jetbrains.annotations.Nullable;

public class CowRenderState extends LivingEntityRenderState {
    public @Nullable CowVariant variant;
}
