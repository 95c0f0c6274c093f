package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/**
 * Replacement for Cloth Config's entry builder: an enum selector offers the enum's constants, a
 * toggle true and false.
 */
public final class ConfigEntryBuilder {
    public <T extends Enum<?>> FieldBuilder<T> startEnumSelector(class_2561 name, Class<T> type, T value) {
        return new FieldBuilder<>(name, value, type.getEnumConstants());
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value, new Boolean[] {true, false});
    }
}
