package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Replacement for Cloth Config's screen builder. Nothing is drawn here, so the parent screen, the
 * title and the category names are not kept: every category adds to the one screen's entries.
 */
public final class ConfigBuilder {
    private final List<ConfigEntry<?>> entries = new ArrayList<>();
    private Runnable savingRunnable = () -> {
    };

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(entries);
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public class_437 build() {
        return new ClothConfigScreen(entries, savingRunnable);
    }
}
