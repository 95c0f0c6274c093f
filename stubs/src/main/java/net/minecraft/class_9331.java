package net.minecraft;

/**
 * Stand-in for the game's data component type (class_9331): the key of one kind of component.
 */
public final class class_9331<T> {
}
