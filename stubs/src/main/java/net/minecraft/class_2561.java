package net.minecraft;

/**
 * Stand-in for the game's text (class_2561). No language is loaded, so a translatable text reads
 * as its key.
 */
public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    String getString();
}
