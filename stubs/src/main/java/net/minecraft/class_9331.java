// Stand-in for the game's ComponentType: the key of one kind of stack data.
package net.minecraft;

public interface class_9331<T> {
}
