package net.minecraft;

/**
 * Stand-in for the game's registries (class_7923); only the component type registry is used.
 */
public final class class_7923 {
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
}
