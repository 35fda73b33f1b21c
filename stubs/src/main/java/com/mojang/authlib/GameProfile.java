// Stand-in for authlib's class (no registry serves it); see README.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
