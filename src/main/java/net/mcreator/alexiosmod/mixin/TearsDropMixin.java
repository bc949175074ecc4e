/*
 * Declares an empty class with no mixin annotation and no members.
 */
package net.mcreator.alexiosmod.mixin;

public class TearsDropMixin {
}
