/*
 * Declares an empty class with no fields, methods or block superclass.
 */
package net.mcreator.alexiosmod.block;

public class CoconutBlockBlock {
}
