package net.minecraft;

/**
 * Stand-in for the game's dyed colour component (class_9282).
 */
public record class_9282(int comp_2384) {
}
