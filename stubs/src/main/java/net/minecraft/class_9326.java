package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Stand-in for the game's component changes (class_9326): each changed type, with its new value or
 * with none where it was removed.
 */
public record class_9326(Map<class_9331<?>, Optional<?>> changes) {
    public boolean method_57848() {
        return changes.isEmpty();
    }

    public Set<Map.Entry<class_9331<?>, Optional<?>>> method_57846() {
        return changes.entrySet();
    }
}
