package net.minecraft;

/**
 * Stand-in for the game's status effect instance (class_1293).
 */
public record class_1293(String method_5586, int method_5584, int method_5578, boolean method_5591, boolean method_5581, boolean method_5592) {
}
