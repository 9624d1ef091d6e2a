/*
 * Turns block or item model JSON into preview quads. A model is read from the lookup pack, else
 * vanilla, and its parent chain is walked, collecting texture variables, the nearest elements
 * array and whether any parent is item/generated or builtin/generated. Generated models become
 * thin slabs, one per layer texture; other models turn each element face into a quad with explicit
 * or derived UVs. Texture references are resolved through #variables and tried across packs in
 * order: the given packs, then lookup, then vanilla.
 */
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

/** Preview quads from model JSON, vanilla filling gaps. */
public final class ModelMeshBuilder {
    // Default uvs: base-12 indexes into from, to, 16 - from, 16 - to.
    private static final String UV = "0b3802359a670a372a57ba87";
    /**
     * vanilla serves as the fallback for model files and as the last texture source.
     */
    private final PackLookup lookup, vanilla = PackLookup.of("vanilla");
    private final List<PackLookup> textures;

    /** Reads from lookup; textures first from the given packs. */
    public ModelMeshBuilder(PackLookup lookup, PackLookup... textures) {
        this.lookup = lookup;
        this.textures = new ArrayList<>(List.of(textures));
        // Search order for textures is the given packs, then lookup, then vanilla; the first pack
        // returning a texture wins.
        this.textures.addAll(List.of(lookup, vanilla));
    }

    /** Model quads (item model first if gui); may be empty. */
    public List<RenderQuad> buildItem(String namespace, String path, boolean gui) {
        // gui tries item/ before block/, non-gui the reverse.
        JsonObject model = read(namespace + (gui ? ":item/" : ":block/") + path);
        if (model == null) model = read(namespace + (gui ? ":block/" : ":item/") + path);
        Map<String, String> variables = new HashMap<>();
        boolean generated = false;
        JsonElement elements = null;
        // Child first: its values win.
        for (int depth = 0; model != null && depth < 32; depth++) {
            // putIfAbsent keeps the child's value when a parent defines the same variable;
            // non-primitive values are skipped.
            if (model.has("textures")) model.getAsJsonObject("textures").asMap().forEach((name, value) -> { if (value.isJsonPrimitive()) variables.putIfAbsent(name, value.getAsString()); });
            // Only the nearest model that has elements contributes them.
            if (elements == null) elements = model.get("elements");
            String parent = model.has("parent") ? model.get("parent").getAsString() : "";
            // The |= makes a generated parent anywhere in the chain stick.
            generated |= parent.matches("(minecraft:)?(item|builtin)/generated");
            model = parent.isEmpty() ? null : read(parent);
        }
        // Generated layers: 1 px, north and south faces.
        JsonArray layers = new JsonArray();
        // Counts layer0, layer1, ... and stops at the first gap, so layer0 and layer2 without
        // layer1 yields one layer.
        for (int layer = 0; generated && variables.containsKey("layer" + layer); layer++) {
            // %1$d fills both face textures with the same layer number.
            layers.add(JsonParser.parseString("{from:[0,0,7.5],to:[16,16,8.5],faces:{north:{texture:'#layer%1$d'},south:{texture:'#layer%1$d'}}}".formatted(layer)));
        }
        List<RenderQuad> quads = new ArrayList<>();
        // A generated model uses its layers even if elements exist; with neither generated nor
        // elements, the empty layers array gives no quads.
        for (JsonElement json : generated || elements == null ? layers : elements.getAsJsonArray()) {
            JsonObject element = json.getAsJsonObject(), faces = element.getAsJsonObject("faces");
            float[] from = floats(element.get("from")), to = floats(element.get("to")), bounds = new float[12];
            // bounds holds from (0-2), to (3-5), 16 - from (6-8) and 16 - to (9-11); a from x of 2
            // gives bounds[6] = 14.
            for (int i = 0; i < 12; i++) bounds[i] = i < 6 ? (i < 3 ? from : to)[i % 3] : 16 - bounds[i - 6];
            for (int face = 0; faces != null && face < 6; face++) {
                JsonObject info = faces.getAsJsonObject(RenderQuad.FACES.get(face));
                // A missing face or one without a texture resolves to null and is skipped.
                Identifier texture = texture(info == null || !info.has("texture") ? null : info.get("texture").getAsString(), variables);
                if (texture == null) continue;
                float[] uv = info.has("uv") ? floats(info.get("uv")) : new float[4];
                // Without an explicit uv, the face's four characters starting at face * 4 are read
                // in base 12, each picking one bounds entry, in RenderQuad.FACES order.
                for (int i = 0; !info.has("uv") && i < 4; i++) uv[i] = bounds[Character.digit(UV.charAt(face * 4 + i), 12)];
                quads.add(RenderQuad.face(face, texture, generated, from, to, uv));
            }
        }
        return quads;
    }

    private @Nullable JsonObject read(String reference) {
        try {
            Identifier file = file(reference, "models/", ".json");
            byte[] data = lookup.read(file);
            // A file missing from both packs makes new String(null, ...) throw, which is caught
            // like a parse failure and gives null.
            return JsonParser.parseString(new String(data != null ? data : vanilla.read(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException error) { return null; }
    }

    private @Nullable Identifier texture(@Nullable String name, Map<String, String> variables) {
        // Follows #name chains for up to 16 hops; an unknown variable yields null.
        for (int depth = 0; name != null && name.startsWith("#") && depth < 16; depth++) name = variables.get(name.substring(1));
        Identifier file = file(name, "textures/", ".png"), texture = null;
        // file is null for an unresolved name, leaving texture null.
        for (PackLookup pack : textures) if (file != null && texture == null) texture = pack.texture(file);
        return texture;
    }

    // Null for an unresolved #variable.
    private static @Nullable Identifier file(@Nullable String reference, String folder, String extension) {
        if (reference == null) return null;
        int colon = reference.indexOf(':');
        // No colon means the minecraft namespace and, since colon is -1, the whole string as path;
        // block/stone becomes minecraft:textures/block/stone.png.
        return Identifier.tryBuild(colon < 0 ? "minecraft" : reference.substring(0, colon), folder + reference.substring(colon + 1) + extension);
    }

    private static float[] floats(JsonElement json) { return new Gson().fromJson(json, float[].class); }
}
