package net.minecraft;

/**
 * Stand-in for the game's NBT string (class_2519): prints quoted, as SNBT does.
 */
public record class_2519(String value) implements class_2520 {
    @Override
    public String toString() {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
