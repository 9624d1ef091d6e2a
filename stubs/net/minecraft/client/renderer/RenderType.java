// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {
    public static RenderType entityCutout(Identifier t) { return new RenderType("entity_cutout", t); }
    public static RenderType entityCutoutNoCull(Identifier t) { return new RenderType("entity_cutout_no_cull", t); }
    public static RenderType entityTranslucent(Identifier t) { return new RenderType("entity_translucent", t); }
    public static RenderType entityTranslucentCull(Identifier t) { return new RenderType("entity_translucent_cull", t); }
    public String toString() { return name + "[" + texture + "]"; }
}
