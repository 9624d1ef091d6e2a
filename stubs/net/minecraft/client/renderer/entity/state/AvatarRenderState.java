// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.player.PlayerSkin;

public class AvatarRenderState extends LivingEntityRenderState {
    public PlayerSkin skin = DefaultPlayerSkin.getDefaultSkin();
    public boolean showCape = true;
}
