// Stand-in for Mojang, not its code.
package com.mojang.authlib;

public record GameProfile(java.util.UUID id, String name) { }
