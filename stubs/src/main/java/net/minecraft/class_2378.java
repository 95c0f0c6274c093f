package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the game's registry (class_2378): the id of each registered value.
 */
public final class class_2378<T> {
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public <V extends T> V register(class_2960 id, V value) {
        ids.put(value, id);
        return value;
    }

    /**
     * Null for a value never registered, as in the game.
     */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
