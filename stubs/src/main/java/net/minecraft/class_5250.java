package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's mutable text (class_5250): its own string and formatting, then the
 * parts appended to it.
 */
public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /**
     * Each part behind its colour, e.g. [gold]owner[gray]: , which is how the start and the
     * tests read what a tooltip line would look like.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(formatting == null || content.isEmpty() ? "" : "[" + formatting + "]").append(content);
        siblings.forEach(out::append);
        return out.toString();
    }
}
