package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectSet;

/**
 * Stand-in for the game's enchantments component (class_9304): each enchantment with its level.
 */
public record class_9304(Object2IntMap<class_6880<?>> levels) {
    public ObjectSet<Object2IntMap.Entry<class_6880<?>>> method_57539() {
        return levels.object2IntEntrySet();
    }
}
