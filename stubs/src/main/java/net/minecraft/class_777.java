// Stand-in for the game's BakedQuad: its tint index (-1 for none) and its sprite.
package net.minecraft;

public record class_777(int comp_3722, class_1058 comp_3724) {
    public boolean method_3360() {
        return comp_3722 != -1;
    }
}
