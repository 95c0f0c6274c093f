/*
 * Tags under string keys; its copy shares the tags, where the game's compound copies each one.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's NBT compound (class_2487): tags under string keys.
 */
public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public void method_10566(String key, class_2520 value) {
        entries.put(key, value);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }
}
