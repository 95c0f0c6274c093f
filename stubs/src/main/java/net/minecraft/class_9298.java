package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's suspicious stew effects component (class_9298).
 */
public record class_9298(List<StewEffect> comp_2416) {
    /**
     * One effect, by its translation key, and its duration in ticks.
     */
    public record StewEffect(String effect, int duration) {
        public class_1293 method_53247() {
            return new class_1293(effect, duration, 0, false, true, true);
        }
    }
}
