// Stand-in for Minecraft, not its code.
package net.minecraft.client;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    {
        instance = this;
    }
    public Screen screen;
    public ClientLevel level;
    public LocalPlayer player;
    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final SoundManager sounds = new SoundManager();
    private final TextureManager textures = new TextureManager();
    private final ToastManager toasts = new ToastManager();
    private final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
    private final RenderBuffers buffers = new RenderBuffers();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final EntityRenderDispatcher entities = new EntityRenderDispatcher();
    private final SkinManager skins = new SkinManager();
    private final PackRepository packs;
    private ResourceManager resources;

    public Minecraft(File dir) {
        gameDirectory = dir;
        packs = new PackRepository(dir.toPath());
    }

    public static Minecraft getInstance() { return instance; }
    public ResourceManager getResourceManager() { return resources; }
    public PackRepository getResourcePackRepository() { return packs; }
    public void execute(Runnable task) { tasks.add(task); }
    public SoundManager getSoundManager() { return sounds; }
    public TextureManager getTextureManager() { return textures; }
    public ToastManager getToastManager() { return toasts; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entities; }
    public SkinManager getSkinManager() { return skins; }
    public RenderBuffers renderBuffers() { return buffers; }
    public GameProfile getGameProfile() { return profile; }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        if ((screen = next) != null) next.init(this, 480, 270);
    }

    /** Runs the reload listeners before it returns. */
    public CompletableFuture<Void> reloadResourcePacks() {
        resources = new ResourceManager(packs.reload().stream().map(Pack::open).toList());
        Map<String, String> lang = new HashMap<>();
        readLanguage(lang, () -> Minecraft.class.getResourceAsStream("/assets/texturemixer/lang/en_us.json"));
        resources.listPacks().forEach(p -> p.getNamespaces(PackType.CLIENT_RESOURCES).forEach(ns ->
                readLanguage(lang, p.getResource(PackType.CLIENT_RESOURCES, Identifier.fromNamespaceAndPath(ns, "lang/en_us.json")))));
        I18n.language = lang;
        List.copyOf(listeners).forEach(l -> l.onResourceManagerReload(resources));
        return CompletableFuture.completedFuture(null);
    }

    private static void readLanguage(Map<String, String> into, IoSupplier<InputStream> file) {
        try (InputStream in = file == null ? null : file.get()) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().entrySet().forEach(e -> into.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) {
            System.err.println("Bad language file: " + e);
        }
    }

    /** Background tasks end first, so their results come in a known order. */
    public void runTick() {
        Util.awaitIdle();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
