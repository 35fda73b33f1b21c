// Stand-in for a supertype of the game's LivingEntity.
package net.minecraft;

public interface class_8149 {
}
