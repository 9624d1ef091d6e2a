// Minecraft stand-in.
package net.minecraft.client;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Lighting;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.SystemToast.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public Screen screen;
    public net.minecraft.client.multiplayer.ClientLevel level;
    public net.minecraft.world.entity.LivingEntity player;
    public final File gameDirectory;
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final List<net.minecraft.server.packs.resources.ResourceManagerReloadListener> listeners = new ArrayList<>();
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private final TextureManager textureManager = new TextureManager();
    private final GameProfile profile = new GameProfile(java.util.UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final SkinManager skinManager = new SkinManager();
    private final PackRepository packRepository = new PackRepository();
    private ResourceManager resourceManager;

    public Minecraft(File gameDirectory) { instance = this; this.gameDirectory = gameDirectory; }

    public static Minecraft getInstance() { return instance; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public PackRepository getResourcePackRepository() { return packRepository; }
    public void execute(Runnable task) { tasks.add(task); }
    /**
     * Returns a new manager on each call, while Minecraft keeps one; the toast manager below does
     * the same.
     */
    public SoundManager getSoundManager() { return new SoundManager(); }
    public TextureManager getTextureManager() { return textureManager; }
    public ToastManager getToastManager() { return new ToastManager(); }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public SkinManager getSkinManager() { return skinManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public GameProfile getGameProfile() { return profile; }

    /**
     * Every new screen gets a fixed 480 by 270 area, where Minecraft uses the window's scaled
     * size.
     */
    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        if ((screen = next) != null) next.init(this, 480, 270);
    }

    /** Loads the language and runs the reload listeners before it returns. */
    public void reloadResourcePacks() {
        resourceManager = new ResourceManager(packRepository.reload().stream().map(Pack::open).toList());
        // Reads only the mod's own English strings from the class path, while Minecraft loads the
        // selected language from every pack.
        try (InputStream input = Minecraft.class.getResourceAsStream("/assets/texturemixer/lang/en_us.json")) {
            net.minecraft.client.resources.language.I18n.language = new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(input, "UTF-8"), Map.class);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        listeners.forEach(listener -> listener.onResourceManagerReload(resourceManager));
    }

    /** Background tasks end first, so their results come in a known order. */
    public void runTick() {
        net.minecraft.Util.awaitIdle();
        // Only runs queued tasks and posts the tick event; a real tick also updates the game and
        // draws a frame.
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
    }

    public static class Gui {
        public ChatComponent getChat() { return new ChatComponent(); }
    }

    public static class ChatComponent {
        /**
         * Prints the message instead of adding it to the chat.
         */
        public void addMessage(Component message) { System.out.println("[chat] " + message.getString()); }
    }

    public static class KeyboardHandler {
        /**
         * Keeps the text in this field instead of the system clipboard.
         */
        private String clipboard = "";

        public String getClipboard() { return clipboard; }
        public void setClipboard(String text) { clipboard = text; }
    }

    public static class GameRenderer {
        private final FeatureRenderDispatcher features = new FeatureRenderDispatcher();

        public Lighting getLighting() { return new Lighting(); }
        public FeatureRenderDispatcher getFeatureRenderDispatcher() { return features; }
    }

    public static class RenderBuffers {
        private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

        public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    }

    /** Textures are only handles: nothing reads their pixels. */
    public static class TextureManager {
        private final Map<Identifier, AbstractTexture> textures = new java.util.HashMap<>();

        public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }
        public void release(Identifier id) { textures.remove(id); }
        /**
         * An unknown id gets an empty texture, whereas Minecraft loads the image from the
         * resources.
         */
        public AbstractTexture getTexture(Identifier id) { return textures.computeIfAbsent(id, key -> new AbstractTexture() { }); }
    }

    public static class SkinManager {
        public CompletableFuture<Optional<net.minecraft.world.entity.player.PlayerSkin>> get(GameProfile profile) {
            // Always the default skin, without looking up the profile's own.
            return CompletableFuture.completedFuture(Optional.of(net.minecraft.client.resources.DefaultPlayerSkin.getDefaultSkin()));
        }
    }

    public static class SoundManager {
        public void stop(SoundInstance sound) { }
        public boolean isActive(SoundInstance sound) { return false; }

        /**
         * Prints instead of playing: the .ogg's description, or just the id when describe reports
         * it missing.
         */
        public void play(SoundInstance sound) {
            Identifier id = sound.getIdentifier();
            String found = getInstance().getResourceManager().describe(id.withPath("sounds/" + id.getPath() + ".ogg"));
            System.out.println("[sound] " + (found.endsWith(" missing") ? id : found));
        }
    }

    /** All enabled, lowest first: vanilla placeholders, resourcepacks/<name>/, then the finders' packs. */
    public class PackRepository {
        private final List<Consumer<Consumer<Pack>>> finders = new ArrayList<>();
        private List<Pack> selected = List.of();

        public void addPackFinder(Consumer<Consumer<Pack>> finder) { finders.add(finder); }
        public Pack getPack(String id) { return selected.stream().filter(pack -> pack.getId().equals(id)).findFirst().orElse(null); }

        public List<Pack> reload() {
            List<Pack> packs = new ArrayList<>();
            try (Stream<Path> folders = Files.list(Files.createDirectories(gameDirectory.toPath().resolve("resourcepacks")))) {
                packs.add(folder("vanilla", "Default", Path.of("stubs/vanilla")));
                // Only folders with a pack.mcmeta are read, in name order; unlike Minecraft, zip
                // packs are ignored.
                folders.filter(folder -> Files.isRegularFile(folder.resolve("pack.mcmeta"))).sorted()
                        .forEach(folder -> packs.add(folder("file/" + folder.getFileName(), "" + folder.getFileName(), folder)));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            finders.forEach(finder -> finder.accept(packs::add));
            return selected = List.copyOf(packs);
        }

        private static Pack folder(String id, String title, Path folder) {
            String description = "";
            try {
                description = JsonParser.parseString(Files.readString(folder.resolve("pack.mcmeta"))).getAsJsonObject().getAsJsonObject("pack")
                        .get("description").getAsString();
            } catch (Exception e) {
                // a bad pack.mcmeta: no description
            }
            return new Pack(id, Component.literal(title), Component.literal(description), () -> new FolderPack(id, folder), Pack.Position.TOP);
        }
    }

    private record FolderPack(String packId, Path root) implements net.minecraft.server.packs.PackResources {
        private static IoSupplier<InputStream> open(Path file) { return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null; }
        public IoSupplier<InputStream> getResource(PackType type, Identifier id) { return open(root.resolve("assets/" + id.getNamespace() + "/" + id.getPath())); }
        public IoSupplier<InputStream> getRootResource(String... path) { return open(root.resolve(String.join("/", path))); }

        public void listResources(PackType type, String namespace, String path, ResourceOutput output) {
            Path base = root.resolve("assets/" + namespace);
            try (Stream<Path> files = Files.walk(base.resolve(path))) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> {
                    Identifier id = Identifier.tryBuild(namespace, "" + base.relativize(file));
                    if (id != null) output.accept(id, open(file));
                });
            } catch (IOException e) {
                // no such folder
            }
        }

        public Set<String> getNamespaces(PackType type) {
            try (Stream<Path> folders = Files.list(root.resolve("assets"))) {
                return new java.util.TreeSet<>(folders.filter(Files::isDirectory).map(folder -> "" + folder.getFileName())
                        .filter(name -> name.matches("[a-z0-9_.-]+")).toList());
            } catch (IOException e) {
                return Set.of();
            }
        }
    }
}
