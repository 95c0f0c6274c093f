package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for the game's item stack (class_1799). It has no default components, so every
 * component is a change: set with a value, or removed with none.
 */
public final class class_1799 {
    private final Map<class_9331<?>, Optional<?>> changes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) changes.getOrDefault(type, Optional.empty()).orElse(null);
    }

    public class_9326 method_57380() {
        return new class_9326(changes);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        changes.put(type, Optional.of(value));
    }

    public void method_57381(class_9331<?> type) {
        changes.put(type, Optional.empty());
    }
}
