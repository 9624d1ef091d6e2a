// Stand-in for Minecraft's PigRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.animal.pig.PigVariant;

import org.jetbrains.annotations.Nullable;

public class PigRenderState extends LivingEntityRenderState {
    public @Nullable PigVariant variant;
}
