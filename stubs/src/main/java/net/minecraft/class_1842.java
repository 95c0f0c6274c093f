package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's potion (class_1842): the effects it gives.
 */
public record class_1842(List<class_1293> effects) {
}
