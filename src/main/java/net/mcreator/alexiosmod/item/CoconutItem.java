/*
 * An empty class with no members and no superclass besides Object.
 */
package net.mcreator.alexiosmod.item;

public class CoconutItem {
}
