/*
 * UI tests that start one game with packs a and b holding entity, block and item textures, model
 * JSON and a sound. They reopen the screen, search, and check the frame dump and command output
 * for draws and sounds that come from pack files. Two plain checks cover ModelFit's settling and
 * MobPreviewRenderer putting the texture manager back after prepare.
 */
package com.mg37.texturemixer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mg37.texturemixer.preview.MobPreviewRenderState;
import com.mg37.texturemixer.preview.MobPreviewRenderer;
import com.mg37.texturemixer.preview.ModelFit;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J9 and J10: mob, player, model (parent chain, texture variables) and sound previews, and the author head. */
class PreviewTest {
    /**
     * Prefix for pack a files in the minecraft namespace.
     */
    private static final String A = "a/assets/minecraft/";
    /**
     * All six faces point at the #all texture variable. Both elements of two.json reuse this map.
     */
    private static final String FACES = "\"faces\":{\"north\":{\"texture\":\"#all\"},\"south\":{\"texture\":\"#all\"},"
            + "\"east\":{\"texture\":\"#all\"},\"west\":{\"texture\":\"#all\"},\"up\":{\"texture\":\"#all\"},\"down\":{\"texture\":\"#all\"}}";

    @BeforeAll
    static void start() {
        // Pack a's stone model takes its elements from the parent block/two and sets all to
        // block/stone. Pack b's stone.png holds the text "t". The ruby item model layers ruby and
        // gem, and pack b also has a ruby.png.
        Host.start(A + "textures/entity/pig/cold_pig.png=png", A + "textures/entity/player/slim/alex.png=png",
                A + "textures/block/stone.png=png", "b/assets/minecraft/textures/block/stone.png=t",
                A + "models/block/stone.json={\"parent\":\"block/two\",\"textures\":{\"all\":\"block/stone\"}}",
                A + "models/block/two.json={\"elements\":[{\"from\":[0,0,0],\"to\":[8,8,8]," + FACES + "},{\"from\":[8,8,8],\"to\":[16,16,16]," + FACES + "}]}",
                A + "textures/item/ruby.png=png", A + "textures/item/gem.png=png", "b/assets/minecraft/textures/item/ruby.png=png",
                A + "models/item/ruby.json={\"parent\":\"item/generated\",\"textures\":{\"layer0\":\"item/ruby\",\"layer1\":\"item/gem\"}}",
                A + "sounds/mob/pig/say1.ogg=OggS");
    }

    @BeforeEach
    void open() {
        // Each test starts with ESCAPE then V, the same keys select uses before clicking.
        Host.run("key ESCAPE", "key V");
    }

    private static String select(String search) {
        // Reopens, clicks, types the search, clicks again, and returns the frame dump that
        // results.
        return Host.run("key ESCAPE", "key V", "click 50 40", "type " + search, "click 60 75", "frame");
    }

    @Test
    void mobPreviewShowsTheMatchedVariantAndDragRotatesIt() {
        String frame = select("cold");
        // The cold pig texture must be drawn remapped to pack a's file.
        assertTrue(frame.contains("drew entity_cutout_no_cull[minecraft:textures/entity/pig/cold_pig.png] = texturemixer:preview/file_a/minecraft/textures/entity/pig/cold_pig.png 48"), frame);
        String before = frame.substring(frame.indexOf("pip MobPreviewRenderState"));
        String after = Host.run("drag 340 110 40 0", "release 380 110", "frame");
        // The first 160 characters of the MobPreviewRenderState dump must differ after a 40-pixel
        // horizontal drag.
        assertNotEquals(before.substring(0, 160), after.substring(after.indexOf("pip MobPreviewRenderState")).substring(0, 160));
    }

    @Test
    void playerPreviewDrawsTheOptionsFileAsTheAvatarsSkin() {
        assertTrue(select("alex").contains("[minecraft:textures/entity/player/wide/steve.png] = texturemixer:preview/file_a/minecraft/textures/entity/player/slim/alex.png"));
    }

    @Test
    void blockAndItemModelsComeFromTheOptionsPack() {
        select("stone");
        // After RIGHT, pack a's stone texture must be drawn.
        assertTrue(Host.run("key RIGHT", "frame").contains("[texturemixer:preview/file_a/minecraft/textures/block/stone.png] 48"));
        select("ruby");
        Host.click("Own inventory icon");
        String inventory = Host.run("frame");
        // The layers resolve separately: ruby comes from file_b and gem from file_a, which is the
        // only pack that has it.
        assertTrue(inventory.contains("[texturemixer:preview/file_b/minecraft/textures/item/ruby.png] 8") && inventory.contains("file_a/minecraft/textures/item/gem.png] 8"), inventory);
    }

    @Test
    void soundPlaysFromTheOptionsPack() {
        select("say1");
        // The 4 bytes match the "OggS" content written for pack a.
        assertTrue(Host.click("Play").contains("[sound] texturemixer:sounds/preview/file_a/minecraft/mob/pig/say1.ogg from texturemixer (4 bytes"));
    }

    @Test
    void authorHeadIsDrawnAndTakesItsClick() {
        assertTrue(Host.run("frame").contains("pip AuthorHeadRenderState"));
        // The click prints nothing, not even the button-click sound that other clicks log.
        assertEquals("", Host.run("click 452 241"));
    }

    @Test
    void fitSettlesOverSamples() {
        // Each sample spans (-1,0,-1) to (1,2,1), except that from sample 1 on the top y is 3.
        // Bounds accumulate across samples. Sample 1 grows the diagonal from √12 to √17, so stable
        // resets. Samples 2 to 6 add no growth, so stable reaches 5 at sample 6, and frozen must
        // not be true earlier.
        ModelFit fit = new ModelFit();
        for (int sample = 0; sample < 7; sample++) {
            fit.add(-1, 0, -1);
            fit.add(1, 2 + Math.min(sample, 1), 1);
            fit.endSample();
            assertFalse(fit.frozen() && sample < 6);
        }
        assertTrue(fit.frozen());
        // The y bounds are 0 to 3, so the centring offset is -(0+3)/2.
        assertEquals(-1.5F, fit.offset().y, 1.0E-6F);
        // The width fit is 100/max(2,2) = 50 and the height fit is 90/3 = 30. 0.9 × 30 = 27.
        assertEquals(27.0F, fit.scale(100, 90), 1.0E-4F);
    }

    @Test
    void textureRemapIsRestoredAfterAFailedDraw() {
        Identifier pig = Identifier.parse("minecraft:textures/entity/pig/cold_pig.png");
        AbstractTexture original = Minecraft.getInstance().getTextureManager().getTexture(pig);
        MobPreviewRenderer renderer = new MobPreviewRenderer(Minecraft.getInstance().renderBuffers().bufferSource(),
                Minecraft.getInstance().getEntityRenderDispatcher());
        // The render state is empty, the renderer null, and pig is remapped to stone.
        renderer.prepare(new MobPreviewRenderState(new EntityRenderState(), null, new Quaternionf(), new Vector3f(), null,
                Map.of(pig, Identifier.parse("minecraft:textures/block/stone.png")), new ModelFit(), false, 0, 0, 10, 10, 1, null), 1);
        // After prepare, the pig id must map to the very same texture object as before.
        assertSame(original, Minecraft.getInstance().getTextureManager().getTexture(pig));
    }
}
