package net.minecraft;

/**
 * Stand-in for the game's math helper (class_3532).
 */
public final class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }
}
