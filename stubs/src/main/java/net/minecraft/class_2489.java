package net.minecraft;

/**
 * Stand-in for the game's NBT double (class_2489): prints with a d, as SNBT does.
 */
public record class_2489(double value) implements class_2520 {
    @Override
    public String toString() {
        return value + "d";
    }
}
