// Stand-in for Mojang's GameProfile (only the members Texture Mixer calls); not the game's code.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) { }
