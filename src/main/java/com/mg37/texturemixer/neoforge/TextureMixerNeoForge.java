/*
 * NeoForge client entry point that connects the loader-independent client code to NeoForge events.
 * The constructor first calls init with the ids of all loaded mods. It then registers mod-bus
 * listeners for the open key, a resource-reload scanner, three picture-in-picture renderers and
 * the preview pack as a client resource source. Finally it adds a game-bus tick listener and a
 * config screen factory.
 */
package com.mg37.texturemixer.neoforge;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.TextureMixerClient;
import com.mg37.texturemixer.gui.TextureMixerScreen;
import com.mg37.texturemixer.pack.PreviewPack;
import com.mg37.texturemixer.preview.AuthorHeadRenderState;
import com.mg37.texturemixer.preview.AuthorHeadRenderer;
import com.mg37.texturemixer.preview.MobPreviewRenderState;
import com.mg37.texturemixer.preview.MobPreviewRenderer;
import com.mg37.texturemixer.preview.ModelPreviewRenderState;
import com.mg37.texturemixer.preview.ModelPreviewRenderer;
import com.mg37.texturemixer.scan.ScanManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforgespi.language.IModInfo;

@Mod(value = "texturemixer", dist = Dist.CLIENT)
public class TextureMixerNeoForge {

    public TextureMixerNeoForge(IEventBus modBus, ModContainer container) {
        List<String> namespaces = ModList.get().getMods().stream().map(IModInfo::getModId).toList();
        TextureMixerClient.init(namespaces);
        modBus.addListener(RegisterKeyMappingsEvent.class, (RegisterKeyMappingsEvent evt) -> evt.register(TextureMixerClient.openKey));
        // The cast picks ResourceManagerReloadListener as the target type, so the method reference
        // runs as a listener on each client resource reload. It is registered under the "scanner"
        // id in the mod's namespace.
        modBus.addListener(AddClientReloadListenersEvent.class, (AddClientReloadListenersEvent evt) ->
                evt.addListener(TextureMixer.id("scanner"), (ResourceManagerReloadListener) ScanManager::onResourcesReloaded));
        // Each render state class is paired with a factory that receives the buffer source. The
        // mob renderer also reads the entity render dispatcher from the Minecraft instance when
        // its factory runs.
        modBus.addListener(RegisterPictureInPictureRenderersEvent.class, (RegisterPictureInPictureRenderersEvent evt) -> {
            evt.register(MobPreviewRenderState.class, buffers -> new MobPreviewRenderer(buffers, Minecraft.getInstance().getEntityRenderDispatcher()));
            evt.register(AuthorHeadRenderState.class, AuthorHeadRenderer::new);
            evt.register(ModelPreviewRenderState.class, ModelPreviewRenderer::new);
        });
        modBus.addListener(AddPackFindersEvent.class, (AddPackFindersEvent evt) -> {
            // This event fires for other pack types too; the preview pack is added only to client
            // resources.
            if (evt.getPackType() == PackType.CLIENT_RESOURCES) {
                evt.addRepositorySource(add -> add.accept(PreviewPack.pack()));
            }
        });
        // Registered on the game bus rather than the mod bus; the Post event runs the housekeeping
        // after each client tick.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post evt) -> TextureMixerClient.onEndTick(Minecraft.getInstance()));
        // The screen is constructed with the parent screen passed in by the config screen factory.
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new TextureMixerScreen(parent));
    }
}
