// Stand-in for Minecraft's Minecraft (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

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
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

/** The client: a 480x270 GUI, no world, resources from folder packs. */
public class Minecraft {
    private static Minecraft instance;
    public @Nullable Screen screen;
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public final File gameDirectory;
    public final GameRenderer gameRenderer;
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    private final Thread gameThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final ToastManager toastManager = new ToastManager();
    private final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>(List.of(textureManager));
    private final PackRepository packRepository;
    private final RenderBuffers renderBuffers;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final SkinManager skinManager;
    private ResourceManager resourceManager = new ResourceManager(List.of());

    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        packRepository = new PackRepository(gameDirectory.toPath());
        renderBuffers = new RenderBuffers();
        gameRenderer = new GameRenderer();
        entityRenderDispatcher = new EntityRenderDispatcher();
        skinManager = new SkinManager();
    }

    public static Minecraft getInstance() { return instance; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public PackRepository getResourcePackRepository() { return packRepository; }
    /** Host only (the game's ReloadableResourceManager.registerReloadListener). */
    public void registerReloadListener(PreparableReloadListener listener) { reloadListeners.add(listener); }
    /** Always queued; runTick runs it. */
    public void execute(Runnable task) { tasks.add(task); }
    public boolean isSameThread() { return Thread.currentThread() == gameThread; }
    public SoundManager getSoundManager() { return soundManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public ToastManager getToastManager() { return toastManager; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public SkinManager getSkinManager() { return skinManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public GameProfile getGameProfile() { return profile; }

    /** Calls removed() on the old screen and init(this, 480, 270) on the new one. */
    public void setScreen(@Nullable Screen next) {
        if (screen != null) {
            screen.removed();
        }
        screen = next;
        if (next != null) {
            next.init(this, 480, 270);
        }
    }

    /** Rebuilds the pack list, the resource manager and the language, then runs every reload listener, all before it returns. */
    public CompletableFuture<Void> reloadResourcePacks() {
        packRepository.reload();
        resourceManager = new ResourceManager(packRepository.getSelectedPacks().stream().map(Pack::open).toList());
        Map<String, String> language = new HashMap<>();
        readLanguage(language, () -> Minecraft.class.getResourceAsStream("/assets/texturemixer/lang/en_us.json"));
        resourceManager.listPacks().forEach(pack -> pack.getNamespaces(PackType.CLIENT_RESOURCES).forEach(ns ->
                readLanguage(language, pack.getResource(PackType.CLIENT_RESOURCES, Identifier.fromNamespaceAndPath(ns, "lang/en_us.json")))));
        I18n.setLanguage(language);
        for (PreparableReloadListener listener : List.copyOf(reloadListeners)) {
            if (listener instanceof ResourceManagerReloadListener simple) {
                simple.onResourceManagerReload(resourceManager);
            }
        }
        return CompletableFuture.completedFuture(null);
    }

    private static void readLanguage(Map<String, String> into, @Nullable IoSupplier<InputStream> file) {
        try (InputStream in = file == null ? null : file.get()) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> into.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (Exception e) {
            System.err.println("Bad language file: " + e);
        }
    }

    /** Runs the queued tasks, then posts ClientTickEvent.Pre and .Post on NeoForge.EVENT_BUS. */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
