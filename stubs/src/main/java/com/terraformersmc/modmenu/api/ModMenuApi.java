package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint: what a mod offers to the mod list.
 */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
