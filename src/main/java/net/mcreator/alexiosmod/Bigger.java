/*
 * Declares an empty public class with no fields or methods.
 */
package net.mcreator.alexiosmod;

public class Bigger {}
