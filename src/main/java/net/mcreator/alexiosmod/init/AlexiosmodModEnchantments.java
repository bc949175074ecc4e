/*
 * Registers six enchantments under the alexiosmod namespace through Forge's DeferredRegister and
 * ForgeRegistries.ENCHANTMENTS, with one supplier per id. Each RegistryObject field yields its
 * enchantment only after registration runs, and the suppliers construct nothing before then.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.enchantment.DensityEnchantment;
import net.mcreator.alexiosmod.enchantment.EndSlashEnchantment;
import net.mcreator.alexiosmod.enchantment.GigatonEnchantment;
import net.mcreator.alexiosmod.enchantment.GrappleEnchantment;
import net.mcreator.alexiosmod.enchantment.TeleportationEnchantment;
import net.mcreator.alexiosmod.enchantment.WhipeeEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlexiosmodModEnchantments {
	/**
	 * The id passed to each register call becomes the path under this namespace, so end_slash is
	 * stored as alexiosmod:end_slash.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "alexiosmod");
	public static final RegistryObject<Enchantment> WHIPEE = REGISTRY.register("whipee", () -> new WhipeeEnchantment());
	public static final RegistryObject<Enchantment> DENSITY = REGISTRY.register("density", () -> new DensityEnchantment());
	public static final RegistryObject<Enchantment> GIGATON = REGISTRY.register("gigaton", () -> new GigatonEnchantment());
	public static final RegistryObject<Enchantment> GRAPPLE = REGISTRY.register("grapple", () -> new GrappleEnchantment());
	public static final RegistryObject<Enchantment> TELEPORTATION = REGISTRY.register("teleportation", () -> new TeleportationEnchantment());
	public static final RegistryObject<Enchantment> END_SLASH = REGISTRY.register("end_slash", () -> new EndSlashEnchantment());
}
