package net.minecraft;

/**
 * Stand-in for the game's NBT int (class_2497): prints plainly, as SNBT does.
 */
public record class_2497(int value) implements class_2520 {
    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
