package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the game's potion contents component (class_1844).
 */
public record class_1844(Optional<class_6880<class_1842>> comp_2378, Optional<Integer> comp_2379, List<class_1293> comp_2380, Optional<String> comp_3209) {
    /**
     * The potion's own effects, then the custom ones.
     */
    public Iterable<class_1293> method_57397() {
        List<class_1293> effects = new ArrayList<>(comp_2378.map(potion -> potion.comp_349().effects()).orElse(List.of()));
        effects.addAll(comp_2380);
        return effects;
    }
}
