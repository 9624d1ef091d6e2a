// Minecraft stand-in.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public Identifier {
        // Throws IllegalArgumentException here, where Minecraft throws its own identifier
        // exception type.
        if (!valid(getNamespace, getPath)) throw new IllegalArgumentException("Invalid identifier: " + getNamespace + ":" + getPath);
    }

    private static boolean valid(String namespace, String path) { return (namespace + ":" + path).matches("[a-z0-9_.-]+:[a-z0-9_./-]+"); }
    public static Identifier tryBuild(String namespace, String path) { return valid(namespace, path) ? new Identifier(namespace, path) : null; }
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public static Identifier parse(String id) { return new Identifier(id.contains(":") ? id.replaceFirst(":.*", "") : "minecraft", id.replaceFirst(".*?:", "")); }
    public Identifier withPath(String path) { return new Identifier(getNamespace, path); }
    public String toString() { return getNamespace + ":" + getPath; }
}
