package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's marker of classes that exist in one environment only.
 */
public @interface Environment {
    EnvType value();
}
