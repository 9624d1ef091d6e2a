package com.mg37.texturemixer.gui;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg37.texturemixer.preview.ModelPreviewRenderState.RenderQuad;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/** Preview quads from a pack's model JSON; vanilla gives what the pack lacks. */
public final class ModelMeshBuilder {
    // Default uv per face: indexes (base 12) into from xyz, to xyz, then 16 minus each.
    private static final String UV = "0b3802359a670a372a57ba87";
    private final PackLookup lookup, vanilla = PackLookup.of("vanilla");

    /** Reads from {@code lookup}. */
    public ModelMeshBuilder(final PackLookup lookup) { this.lookup = lookup; }

    /** The quads of model {@code <path>}, the item model first with {@code gui}; empty when none. */
    public List<RenderQuad> buildItem(final String namespace, final String path, final boolean gui) {
        JsonObject model = read(namespace + (gui ? ":item/" : ":block/") + path);
        model = model != null ? model : read(namespace + (gui ? ":block/" : ":item/") + path);
        Map<String, String> vars = new HashMap<>();
        boolean generated = false;
        JsonElement elements = null;
        // Child first: its textures and elements win.
        for (int depth = 0; model != null && depth < 32; depth++) {
            if (model.has("textures")) model.getAsJsonObject("textures").asMap().forEach((k, v) -> { if (v.isJsonPrimitive()) vars.putIfAbsent(k, v.getAsString()); });
            elements = elements != null ? elements : model.get("elements");
            String parent = model.has("parent") ? model.get("parent").getAsString() : null;
            generated |= parent != null && parent.matches("(minecraft:)?(item|builtin)/generated");
            model = parent == null ? null : read(parent);
        }
        // A generated layer: a one pixel thick element facing north and south (culled).
        JsonArray layers = new JsonArray();
        for (int layer = 0; generated && vars.containsKey("layer" + layer); layer++) {
            layers.add(JsonParser.parseString("{from:[0,0,7.5],to:[16,16,8.5],faces:{north:{texture:'#layer%1$d'},south:{texture:'#layer%1$d'}}}".formatted(layer)));
        }
        List<RenderQuad> quads = new ArrayList<>();
        for (JsonElement json : generated || elements == null ? layers : elements.getAsJsonArray()) {
            JsonObject element = json.getAsJsonObject(), faces = element.getAsJsonObject("faces");
            float[] from = floats(element.get("from")), to = floats(element.get("to")), bounds = new float[12];
            for (int i = 0; i < 12; i++) bounds[i] = i < 6 ? (i < 3 ? from : to)[i % 3] : 16 - bounds[i - 6];
            for (int face = 0; faces != null && face < 6; face++) {
                JsonObject info = faces.getAsJsonObject(RenderQuad.FACES.get(face));
                Identifier texture = texture(info == null || !info.has("texture") ? null : info.get("texture").getAsString(), vars);
                if (texture == null) continue;
                float[] uv = info.has("uv") ? floats(info.get("uv")) : new float[4];
                for (int i = 0; !info.has("uv") && i < 4; i++) uv[i] = bounds[Character.digit(UV.charAt(face * 4 + i), 12)];
                quads.add(RenderQuad.face(face, texture, generated, from, to, uv));
            }
        }
        return quads;
    }

    @Nullable
    private JsonObject read(final String reference) {
        Identifier file = file(reference, "models/", ".json");
        if (file == null) return null;
        try {
            byte[] data = lookup.read(file);
            return JsonParser.parseString(new String(data != null ? data : vanilla.read(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) { return null; }
    }

    @Nullable
    private Identifier texture(@Nullable final String reference, final Map<String, String> vars) {
        String name = reference;
        for (int depth = 0; name != null && name.startsWith("#") && depth < 16; depth++) name = vars.get(name.substring(1));
        Identifier file = file(name, "textures/", ".png"), texture = file == null ? null : lookup.texture(file);
        return texture != null || file == null ? texture : vanilla.texture(file);
    }

    // Null when none or invalid (an unresolved #variable).
    @Nullable
    private static Identifier file(@Nullable final String reference, final String folder, final String extension) {
        if (reference == null) return null;
        int colon = reference.indexOf(':');
        return Identifier.tryBuild(colon < 0 ? "minecraft" : reference.substring(0, colon), folder + reference.substring(colon + 1) + extension);
    }

    private static float[] floats(final JsonElement json) { return new Gson().fromJson(json, float[].class); }
}
