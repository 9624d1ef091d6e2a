// Stand-in for Minecraft's IronGolemRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

public class IronGolemRenderState extends LivingEntityRenderState { }
