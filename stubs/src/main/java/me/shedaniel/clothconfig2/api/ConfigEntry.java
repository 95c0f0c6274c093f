package me.shedaniel.clothconfig2.api;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/**
 * Replacement for Cloth Config's list entry: one setting on the screen, with the value the user
 * has picked so far.
 */
public final class ConfigEntry<T> {
    private final class_2561 name;
    private final T[] options;
    private final Function<T, class_2561> nameProvider;
    private final Consumer<T> saveConsumer;
    private T value;

    ConfigEntry(class_2561 name, T value, T[] options, Function<T, class_2561> nameProvider, Consumer<T> saveConsumer) {
        this.name = name;
        this.value = value;
        this.options = options;
        this.nameProvider = nameProvider;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    /**
     * What a user's pick does: selects the option shown under that name, in any case.
     */
    public void pick(String shownName) {
        value = Arrays.stream(options)
                .filter(option -> nameProvider.apply(option).getString().equalsIgnoreCase(shownName))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name.getString() + " has no option " + shownName));
    }

    void save() {
        saveConsumer.accept(value);
    }
}
