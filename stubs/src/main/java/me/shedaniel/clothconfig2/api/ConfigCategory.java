package me.shedaniel.clothconfig2.api;

import java.util.List;

/**
 * Replacement for Cloth Config's category: adds entries to its screen, in order.
 */
public final class ConfigCategory {
    private final List<ConfigEntry<?>> entries;

    ConfigCategory(List<ConfigEntry<?>> entries) {
        this.entries = entries;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
