package net.minecraft;

/**
 * Stand-in for the game's text formatting (class_124): the four colours the mod uses, each
 * printing as its colour name.
 */
public enum class_124 {
    field_1063("dark_gray"),
    field_1080("gray"),
    field_1065("gold"),
    field_1076("light_purple");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Minecraft's formatting prints its § code here instead of a name.
     */
    @Override
    public String toString() {
        return colorName;
    }
}
