package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for the game's registry entry (class_6880): a value and, when it is registered, its key.
 */
public record class_6880<T>(T comp_349, Optional<class_5321<T>> method_40230) {
}
