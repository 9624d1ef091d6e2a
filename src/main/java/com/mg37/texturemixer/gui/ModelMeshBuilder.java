package com.mg37.texturemixer.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg37.texturemixer.preview.ModelPreviewRenderState.RenderQuad;
import com.mg37.texturemixer.util.Ids;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/**
 * Builds preview quads from a model JSON read from one pack, falling back to the vanilla assets for
 * parents and textures the pack lacks. Positions are in blocks centred on the origin (-0.5..0.5).
 */
public final class ModelMeshBuilder {
    private static final float[] LAYER_FROM = {-0.5F, -0.5F, -1.0F / 32.0F};
    private static final float[] LAYER_TO = {0.5F, 0.5F, 1.0F / 32.0F};
    private static final float[] FULL_UV = {0.0F, 0.0F, 1.0F, 1.0F};
    private final PackLookup lookup;
    private final PackLookup vanilla = PackLookup.of("vanilla");

    public ModelMeshBuilder(final PackLookup lookup) {
        this.lookup = lookup;
    }

    /**
     * The quads of the model {@code <path>}: with {@code gui} (inventory icon) {@code models/item/} first, else
     * {@code models/block/} first, then the other. Elements give their faces; generated items one flat quad
     * pair per {@code layerN}. Empty when nothing could be built.
     */
    public List<RenderQuad> buildItem(final String namespace, final String path, final boolean gui) {
        List<JsonObject> chain = chain(namespace + (gui ? ":item/" : ":block/") + path);
        if (chain.isEmpty()) {
            chain = chain(namespace + (gui ? ":block/" : ":item/") + path);
        }
        final Map<String, String> vars = new HashMap<>();
        boolean generated = false;
        JsonElement elements = null;
        for (int index = chain.size() - 1; index >= 0; index--) {
            final JsonObject model = chain.get(index);
            final JsonObject textures = model.getAsJsonObject("textures");
            if (textures != null) {
                textures.entrySet().stream().filter(entry -> entry.getValue().isJsonPrimitive())
                        .forEach(entry -> vars.put(entry.getKey(), entry.getValue().getAsString()));
            }
            final Identifier parent = model.has("parent") ? id(model.get("parent").getAsString()) : null;
            generated |= parent != null && (parent.toString().equals("minecraft:item/generated")
                    || parent.toString().equals("minecraft:builtin/generated"));
            elements = model.has("elements") ? model.get("elements") : elements;
        }
        final List<RenderQuad> quads = new ArrayList<>();
        if (generated) {
            for (int layer = 0; vars.containsKey("layer" + layer); layer++) {
                final Identifier texture = texture(vars.get("layer" + layer), vars);
                if (texture != null) {
                    quads.add(RenderQuad.face(3, texture, false, true, LAYER_FROM, LAYER_TO, FULL_UV));
                    quads.add(RenderQuad.face(2, texture, false, true, LAYER_FROM, LAYER_TO, FULL_UV));
                }
            }
        } else if (elements != null) {
            for (final JsonElement element : elements.getAsJsonArray()) {
                addElement(element.getAsJsonObject(), vars, quads);
            }
        }
        return quads;
    }

    private void addElement(final JsonObject element, final Map<String, String> vars, final List<RenderQuad> quads) {
        final float[] from = floats(element.getAsJsonArray("from"));
        final float[] to = floats(element.getAsJsonArray("to"));
        final float[] low = new float[3];
        final float[] high = new float[3];
        for (int axis = 0; axis < 3; axis++) {
            low[axis] = from[axis] / 16.0F - 0.5F;
            high[axis] = to[axis] / 16.0F - 0.5F;
        }
        final JsonObject faces = element.getAsJsonObject("faces");
        for (int face = 0; faces != null && face < 6; face++) {
            final JsonObject info = faces.getAsJsonObject(RenderQuad.FACES.get(face));
            final Identifier texture = info == null || !info.has("texture")
                    ? null : texture(info.get("texture").getAsString(), vars);
            if (texture != null) {
                final float[] uv = info.has("uv") ? floats(info.getAsJsonArray("uv")) : defaultUv(face, from, to);
                for (int index = 0; index < 4; index++) {
                    uv[index] /= 16.0F;
                }
                quads.add(RenderQuad.face(face, texture, false, false, low, high, uv));
            }
        }
    }

    // The uv (in pixels) Minecraft derives from the element bounds for a face without one.
    private static float[] defaultUv(final int face, final float[] f, final float[] t) {
        return switch (face) {
            case 0 -> new float[] {f[0], 16 - t[2], t[0], 16 - f[2]};
            case 1 -> new float[] {f[0], f[2], t[0], t[2]};
            case 2 -> new float[] {16 - t[0], 16 - t[1], 16 - f[0], 16 - f[1]};
            case 3 -> new float[] {f[0], 16 - t[1], t[0], 16 - f[1]};
            case 4 -> new float[] {f[2], 16 - t[1], t[2], 16 - f[1]};
            default -> new float[] {16 - t[2], 16 - t[1], 16 - f[2], 16 - f[1]};
        };
    }

    // The model and its parents, child first; stops at a parent neither pack has.
    private List<JsonObject> chain(final String model) {
        final List<JsonObject> chain = new ArrayList<>();
        String next = model;
        for (int depth = 0; next != null && depth < 32; depth++) {
            final Identifier id = id(next);
            final Identifier file = id == null ? null : Ids.tryBuild(id.getNamespace(), "models/" + id.getPath() + ".json");
            final byte[] data = file == null ? null : lookup.read(file);
            final JsonObject json;
            try {
                // A file neither pack has (null data) or bad JSON ends the chain.
                json = JsonParser.parseString(new String(data != null ? data : vanilla.read(file),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                break;
            }
            chain.add(json);
            next = json.has("parent") ? json.get("parent").getAsString() : null;
        }
        return chain;
    }

    // Resolves #variables, then the texture file from the pack, else from vanilla.
    @Nullable
    private Identifier texture(@Nullable String reference, final Map<String, String> vars) {
        for (int depth = 0; reference != null && reference.startsWith("#") && depth < 16; depth++) {
            reference = vars.get(reference.substring(1));
        }
        final Identifier id = reference == null || reference.startsWith("#") ? null : id(reference);
        final Identifier file = id == null ? null : Ids.tryBuild(id.getNamespace(), "textures/" + id.getPath() + ".png");
        if (file == null) {
            return null;
        }
        final Identifier texture = lookup.texture(file);
        return texture != null ? texture : vanilla.texture(file);
    }

    @Nullable
    private static Identifier id(final String reference) {
        final int colon = reference.indexOf(':');
        return Ids.tryBuild(colon < 0 ? "minecraft" : reference.substring(0, colon), reference.substring(colon + 1));
    }

    private static float[] floats(final JsonArray array) {
        final float[] values = new float[array.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = array.get(index).getAsFloat();
        }
        return values;
    }
}
