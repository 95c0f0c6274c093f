package net.minecraft;

/**
 * Stand-in for the game's component types (class_9334); only custom data is used.
 */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = class_7923.field_49658.register(class_2960.method_60654("custom_data"), new class_9331<>());
}
