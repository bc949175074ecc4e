/*
 * Adds no members; all behavior is inherited from IcicleSegmentBlock.
 */
package net.mcreator.alexiosmod.block;

public class Icicle1Block extends IcicleSegmentBlock {}
