package net.minecraft;

/**
 * Stand-in for the game's custom data component (class_9279): a compound handed out as a copy.
 */
public record class_9279(class_2487 nbt) {
    public class_2487 method_57461() {
        return nbt.method_10553();
    }
}
