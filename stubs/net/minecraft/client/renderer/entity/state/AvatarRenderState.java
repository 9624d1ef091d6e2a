// Stand-in for Minecraft's AvatarRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.player.PlayerSkin;

public class AvatarRenderState extends LivingEntityRenderState {
    public PlayerSkin skin = DefaultPlayerSkin.getDefaultSkin();
    public boolean showCape = true;
}
