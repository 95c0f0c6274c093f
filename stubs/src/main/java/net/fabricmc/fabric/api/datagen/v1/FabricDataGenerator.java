package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for Fabric API's data generator: keeps the packs created on it.
 */
public final class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() {
        return packs;
    }

    /**
     * A pack that providers would be added to.
     */
    public static final class Pack {
    }
}
