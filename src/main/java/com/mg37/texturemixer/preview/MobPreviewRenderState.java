package com.mg37.texturemixer.preview;

import java.util.Map;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Mob preview: state, pose, texture remap, fit. */
public record MobPreviewRenderState(EntityRenderState renderState, @Nullable EntityRenderer<?, ?> renderer, Quaternionf rotation,
        Vector3f offset, @Nullable Quaternionf cameraAngle, Map<Identifier, Identifier> remap, ModelFit fit, boolean stateless,
        int x0, int y0, int x1, int y1, float scale, @Nullable ScreenRectangle scissorArea) implements ModelPreviewRenderState.Clipped {
}
