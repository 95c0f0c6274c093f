package net.minecraft;

/**
 * Stand-in for the game's utilities (class_156).
 */
public final class class_156 {
    /**
     * Milliseconds of a monotonic clock.
     */
    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }
}
