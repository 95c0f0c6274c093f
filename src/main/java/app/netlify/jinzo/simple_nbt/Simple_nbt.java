/*
 * Common-side Fabric entry point; its initializer is empty and registers nothing.
 */
package app.netlify.jinzo.simple_nbt;

import net.fabricmc.api.ModInitializer;

public class Simple_nbt implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
