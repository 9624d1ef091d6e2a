// Stand-in for Minecraft, not its code.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public Identifier {
        if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Invalid identifier: " + getNamespace + ":" + getPath);
    }

    public static Identifier fromNamespaceAndPath(String ns, String path) { return new Identifier(ns, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public static Identifier parse(String id) { return id.contains(":") ? new Identifier(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)) : withDefaultNamespace(id); }
    public Identifier withPath(String path) { return new Identifier(getNamespace, path); }
    public String toString() { return getNamespace + ":" + getPath; }

    public static Identifier tryBuild(String ns, String path) {
        try {
            return new Identifier(ns, path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
