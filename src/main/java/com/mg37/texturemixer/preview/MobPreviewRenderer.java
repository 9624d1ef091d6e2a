/*
 * Renders an entity render state into a GUI texture and, unless the fit is frozen, records the
 * model's extent in a ModelFit. renderToTexture sets UI lighting, applies the state's rotation and
 * offset, and builds a camera used only here. It then opens the texture-remap and renderer scopes,
 * submits the entity and flushes features and buffers, and measures afterwards. A RuntimeException
 * clears pending submissions and marks the entity type broken, and the scopes are closed in
 * finally. measure walks the living model's part tree under its own pose stack, or uses the
 * bounding box for other renderers.
 */
package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.mixin.LivingEntityRendererAccessor;
import com.mg37.texturemixer.mixin.ModelPartAccessor;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Renders a mob preview into a GUI texture and measures the bounds of its model. Each cube's eight
 * corners are transformed and added to the fit.
 */
public class MobPreviewRenderer extends PictureInPictureRenderer<MobPreviewRenderState> {
    /**
     * Used both to submit the render state and to look up the renderer that measure inspects.
     */
    private final EntityRenderDispatcher entityRenderDispatcher;

    public MobPreviewRenderer(final MultiBufferSource.BufferSource bufferSource,
                              final EntityRenderDispatcher entityRenderDispatcher) {
        super(bufferSource);
        this.entityRenderDispatcher = entityRenderDispatcher;
    }

    public MobPreviewRenderer copy() {
        return new MobPreviewRenderer(this.bufferSource, this.entityRenderDispatcher);
    }

    public Class<MobPreviewRenderState> getRenderStateClass() {
        return MobPreviewRenderState.class;
    }

    protected String getTextureLabel() {
        return "texturemixer mob preview";
    }

    protected float getTranslateY(final int targetHeight, final int guiScale) {
        // Center the mob vertically in the preview.
        return targetHeight / 2.0F;
    }

    @Override
    protected void renderToTexture(final MobPreviewRenderState state, final PoseStack poseStack) {
        final Minecraft minecraft = Minecraft.getInstance();
        minecraft.gameRenderer.getLighting().setupFor(Lighting.Entry.ENTITY_IN_UI);
        poseStack.mulPose(state.rotation());
        poseStack.translate(state.offset().x, state.offset().y, state.offset().z);
        // Camera used only for this mob preview.
        final FeatureRenderDispatcher features = minecraft.gameRenderer.getFeatureRenderDispatcher();
        final CameraRenderState camera = new CameraRenderState();
        if (state.cameraAngle() != null) {
            // conjugate writes into a new quaternion, so the state's angle is left unchanged; the
            // inverse is then turned half a turn about Y. With no camera angle the camera keeps
            // its default orientation.
            camera.orientation = state.cameraAngle().conjugate(new Quaternionf()).rotateY((float) Math.PI);
        }
        PreviewTextures.begin(state.remap());
        if (state.renderer() != null && state.renderState().entityType != null) {
            PreviewRenderers.begin(state.renderState().entityType, state.renderer());
        }
        try {
            // Sway walking iron golems from side to side.
            if (state.renderState() instanceof IronGolemRenderState golem && golem.walkAnimationSpeed >= 0.01F) {
                // Gives a triangle wave from -1 to 1 with a period of 13, so the tilt swings
                // between +6.5 and -6.5 degrees: a position of 0.5 gives (|0 - 6.5| - 3.25) / 3.25
                // = 1... more precisely 6.5 % 13 - 6.5 = 0, then |0| - 3.25 = -3.25, which is -1
                // and a tilt of +6.5 degrees; a position of 7 gives 13 % 13 - 6.5 = -6.5, which is
                // +1 and a tilt of -6.5 degrees.
                final float animPos = (Math.abs((golem.walkAnimationPos + 6.0F) % 13.0F - 6.5F) - 3.25F) / 3.25F;
                poseStack.mulPose(Axis.ZP.rotationDegrees(-6.5F * animPos));
            }
            // Submitted at the origin because placement comes entirely from the pose stack.
            this.entityRenderDispatcher.submit(state.renderState(), camera, 0.0, 0.0, 0.0,
                    poseStack, features.getSubmitNodeStorage());
            features.renderAllFeatures();
            // Flushing here draws the geometry while the texture and renderer scopes are still
            // open.
            this.bufferSource.endBatch();
            // Measure the model bounds unless the fit is frozen.
            if (!state.fit().frozen()) {
                measure(state.renderState(), state.fit());
            }
        } catch (RuntimeException e) {
            // Drops whatever the failed entity had queued so that it does not appear in a later
            // render.
            features.getSubmitNodeStorage().clear();
            // Record the failure for this entity type.
            if (state.stateless()) {
                StatelessMobs.markBroken(state.renderState().entityType, e);
            } else {
                PreviewEntities.markBroken(state.renderState().entityType, e);
            }
        } finally {
            // Runs after success or failure, so the scopes never stay open past this render.
            PreviewTextures.end();
            PreviewRenderers.end();
        }
    }

    /** Adds the model's cube corners, or the bounding box, to the fit and ends the sample. */
    private void measure(final EntityRenderState renderState, final ModelFit fit) {
        final EntityRenderer<?, ?> renderer = this.entityRenderDispatcher.getRenderer(renderState);
        if (renderer instanceof LivingEntityRenderer<?,?,?> livingRenderer
                && renderState instanceof LivingEntityRenderState livingState) {
            // A fresh stack keeps the measurement in model space, unaffected by the GUI rotation
            // and offset applied while rendering.
            final PoseStack poseStack = new PoseStack();
            poseStack.scale(-1.0F, -1.0F, 1.0F);
            ((LivingEntityRendererAccessor) livingRenderer).texturemixer$scale(livingState, poseStack);
            poseStack.translate(0.0F, -1.501F, 0.0F);
            visit(livingRenderer.getModel().root(), poseStack, fit);
        } else {
            // Non-living renderers fall back to the entity's bounding box.
            final float radius = renderState.boundingBoxWidth / 2.0F;
            // For example, a width of 0.6 and a height of 1.8 add the corners (0.3, 0, 0.3) and
            // (-0.3, 1.8, -0.3).
            fit.add(radius, 0.0F, radius);
            fit.add(-radius, renderState.boundingBoxHeight, -radius);
        }
        // Reached from both branches, so each measurement ends exactly one sample.
        fit.endSample();
    }

    private static void visit(final ModelPart part, final PoseStack poseStack, final ModelFit fit) {
        // An invisible part is skipped together with all of its children.
        if (!part.visible) {
            return;
        }
        // Each part's transform stacks only on its ancestors' transforms and is popped before its
        // siblings are visited.
        poseStack.pushPose();
        part.translateAndRotate(poseStack);
        final ModelPartAccessor accessor = (ModelPartAccessor) part;
        // A skipDraw part adds no corners, but its children are still visited below.
        if (!part.skipDraw) {
            final Matrix4f pose = poseStack.last().pose();
            final Vector3f corner = new Vector3f();
            for (final ModelPart.Cube cube : accessor.texturemixer$cubes()) {
                for (int index = 0; index < 8; index++) {
                    // The three low bits of index pick min or max per axis; for example, index 5
                    // (binary 101) selects maxX, minY and maxZ. Dividing by 16 converts model
                    // pixels to block units.
                    final float x = ((index & 1) == 0 ? cube.minX : cube.maxX) / 16.0F;
                    final float y = ((index & 2) == 0 ? cube.minY : cube.maxY) / 16.0F;
                    final float z = ((index & 4) == 0 ? cube.minZ : cube.maxZ) / 16.0F;
                    pose.transformPosition(x, y, z, corner);
                    fit.add(corner.x, corner.y, corner.z);
                }
            }
        }
        for (final ModelPart child : accessor.texturemixer$children().values()) {
            visit(child, poseStack, fit);
        }
        poseStack.popPose();
    }
}
