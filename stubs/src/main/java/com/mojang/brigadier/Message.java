// Stand-in for Brigadier's interface (no registry serves it); see README.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
