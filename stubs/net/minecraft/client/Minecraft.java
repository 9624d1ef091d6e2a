// Stand-in for Minecraft, not its code.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.SystemToast.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public Screen screen;
    public net.minecraft.client.multiplayer.ClientLevel level;
    public net.minecraft.client.player.LocalPlayer player;
    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final java.util.List<net.minecraft.server.packs.resources.ResourceManagerReloadListener> listeners = new java.util.ArrayList<>();
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private final TextureManager textureManager = new TextureManager();
    private final GameProfile profile = new GameProfile(java.util.UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final SkinManager skinManager = new SkinManager();
    private final PackRepository packRepository;
    private ResourceManager resourceManager;

    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        packRepository = new PackRepository(gameDirectory.toPath());
    }

    public static Minecraft getInstance() { return instance; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public PackRepository getResourcePackRepository() { return packRepository; }
    public void execute(Runnable task) { tasks.add(task); }
    public SoundManager getSoundManager() { return new SoundManager(); }
    public TextureManager getTextureManager() { return textureManager; }
    public ToastManager getToastManager() { return new ToastManager(); }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public SkinManager getSkinManager() { return skinManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public GameProfile getGameProfile() { return profile; }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        if ((screen = next) != null) next.init(this, 480, 270);
    }

    /** Loads the language and runs the reload listeners before it returns. */
    public void reloadResourcePacks() {
        resourceManager = new ResourceManager(packRepository.reload().stream().map(net.minecraft.server.packs.repository.Pack::open).toList());
        Map<String, String> language = new java.util.HashMap<>();
        readLanguage(language, () -> Minecraft.class.getResourceAsStream("/assets/texturemixer/lang/en_us.json"));
        resourceManager.packs().forEach(pack -> pack.getNamespaces(PackType.CLIENT_RESOURCES).forEach(namespace ->
                readLanguage(language, pack.getResource(PackType.CLIENT_RESOURCES, Identifier.fromNamespaceAndPath(namespace, "lang/en_us.json")))));
        net.minecraft.client.resources.language.I18n.language = language;
        listeners.forEach(listener -> listener.onResourceManagerReload(resourceManager));
    }

    private static void readLanguage(Map<String, String> language, net.minecraft.server.packs.resources.IoSupplier<InputStream> file) {
        try (InputStream input = file == null ? null : file.get()) {
            if (input != null) language.putAll(new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(input, "UTF-8"), Map.class));
        } catch (Exception e) {
            System.err.println("Bad language file: " + e);
        }
    }

    /** Background tasks end first, so their results come in a known order. */
    public void runTick() {
        net.minecraft.Util.awaitIdle();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
    }
}
