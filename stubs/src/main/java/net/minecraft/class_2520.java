package net.minecraft;

/**
 * Stand-in for the game's NBT element (class_2520); a tag's toString is its SNBT form.
 */
public interface class_2520 {
}
