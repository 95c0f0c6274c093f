package net.minecraft;

/**
 * Stand-in for the game's screen (class_437); nothing is drawn here.
 */
public class class_437 {
}
