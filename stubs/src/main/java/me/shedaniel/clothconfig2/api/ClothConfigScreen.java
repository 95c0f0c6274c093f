package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_437;

/**
 * Replacement for Cloth Config's screen: its entries, and the Save button.
 */
public final class ClothConfigScreen extends class_437 {
    private final List<ConfigEntry<?>> entries;
    private final Runnable savingRunnable;

    ClothConfigScreen(List<ConfigEntry<?>> entries, Runnable savingRunnable) {
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigEntry<?>> getEntries() {
        return entries;
    }

    /**
     * What pressing Save does: each entry's value to its save consumer, then the saving runnable.
     */
    public void saveAll() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
