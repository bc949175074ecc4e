/*
 * Declares an empty class with no fields or methods yet.
 */
package net.mcreator.alexiosmod.entity;

public class CoconutProjectileEntity {
}
