package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/**
 * Replacement for Cloth Config's field builders. The default value serves a reset button and the
 * tooltip a hover, neither of which is drawn here, so they are not kept.
 */
public final class FieldBuilder<T> {
    private final class_2561 name;
    private final T value;
    private final T[] options;
    private Function<T, class_2561> nameProvider = option -> class_2561.method_43470(option.toString());
    private Consumer<T> saveConsumer = option -> {
    };

    FieldBuilder(class_2561 name, T value, T[] options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561... tooltip) {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FieldBuilder<T> setEnumNameProvider(Function<Enum, class_2561> nameProvider) {
        this.nameProvider = (Function) nameProvider;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return new ConfigEntry<>(name, value, options, nameProvider, saveConsumer);
    }
}
