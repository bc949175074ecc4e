/*
 * Declares the mod's entity types on a deferred register and, on the mod event bus, supplies their
 * spawn placements and attributes. Each static holder is made by register when the class loads,
 * which only queues a supplier, so the EntityType exists and .get() works only after the
 * register's registration event has run. init passes the spawn-placement event to each custom
 * entity class's own init. registerAttributes then pairs every declared type with an attribute
 * map, which living entities need before they can be created.
 */
package net.mcreator.alexiosmod.init;

import net.mcreator.alexiosmod.entity.ButterflyEntity;
import net.mcreator.alexiosmod.entity.CatterpillarEntity;
import net.mcreator.alexiosmod.entity.ChickEntity;
import net.mcreator.alexiosmod.entity.ChickenEntity;
import net.mcreator.alexiosmod.entity.CrabEntity;
import net.mcreator.alexiosmod.entity.GlobeEntityEntity;
import net.mcreator.alexiosmod.entity.HappyGhastEntity;
import net.mcreator.alexiosmod.entity.MoobloomEntity;
import net.mcreator.alexiosmod.entity.PenguinEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AlexiosmodModEntities {
	/**
	 * Every holder below stays empty until this register is attached to the mod bus and its
	 * registration event has run.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "alexiosmod");
	/**
	 * sized(width, height) sets the hitbox in blocks: the butterfly's is 0.4 wide and 0.3 tall,
	 * and the caterpillar's below is the same.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ButterflyEntity>> BUTTERFLY = register("butterfly", EntityType.Builder.<ButterflyEntity>of(ButterflyEntity::new, MobCategory.CREATURE).sized(0.4f, 0.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<CatterpillarEntity>> CATTERPILLAR = register("catterpillar", EntityType.Builder.<CatterpillarEntity>of(CatterpillarEntity::new, MobCategory.CREATURE).sized(0.4f, 0.3f));
	public static final DeferredHolder<EntityType<?>, EntityType<ChickEntity>> CHICK = register("chick", EntityType.Builder.<ChickEntity>of(ChickEntity::new, MobCategory.CREATURE).sized(0.4f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<CrabEntity>> CRAB = register("crab", EntityType.Builder.<CrabEntity>of(CrabEntity::new, MobCategory.CREATURE).sized(0.6f, 0.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<MoobloomEntity>> MOOBLOOM = register("moobloom", EntityType.Builder.<MoobloomEntity>of(MoobloomEntity::new, MobCategory.CREATURE).sized(0.9f, 1.4f));
	/**
	 * The string new_chicken_woo, not the field or class name, becomes the saved id
	 * alexiosmod:new_chicken_woo, so changing it changes the id that saves, commands and resource
	 * files use.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ChickenEntity>> NEW_CHICKEN_WOO = register("new_chicken_woo", EntityType.Builder.<ChickenEntity>of(ChickenEntity::new, MobCategory.CREATURE).sized(0.4f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<PenguinEntity>> PENGUIN = register("penguin", EntityType.Builder.<PenguinEntity>of(PenguinEntity::new, MobCategory.CREATURE).sized(0.6f, 1.0f));
	/**
	 * At 4 by 4 blocks this is the largest box here; HappyGhastRenderer's shadow radius of 2.0 is
	 * half that width.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HappyGhastEntity>> HAPPY_GHAST = register("happy_ghast", EntityType.Builder.<HappyGhastEntity>of(HappyGhastEntity::new, MobCategory.CREATURE).sized(4f, 4f));
	/**
	 * The type uses the vanilla Creeper class in the MONSTER category, so its behaviour is vanilla
	 * and only its id is the mod's; init below has no entry for it, so it gets no spawn placement
	 * from this class.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Creeper>> AUTUMN_CREEPER = register("autumn_creeper", EntityType.Builder.<Creeper>of(Creeper::new, MobCategory.MONSTER).sized(0.6f, 1.7f));
	/**
	 * MISC puts the globe outside the creature and monster spawn categories; GlobeItem makes it
	 * directly through this holder.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GlobeEntityEntity>> GLOBE = register("globe", EntityType.Builder.<GlobeEntityEntity>of(GlobeEntityEntity::new, MobCategory.MISC).sized(1f, 1f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// Building happens inside the supplier, so it runs during registration and not at class
		// load; the registry name also serves as the built type's id, and each field passes a
		// fresh builder, so none is built twice.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		ButterflyEntity.init(event);
		CatterpillarEntity.init(event);
		ChickEntity.init(event);
		CrabEntity.init(event);
		MoobloomEntity.init(event);
		ChickenEntity.init(event);
		PenguinEntity.init(event);
		HappyGhastEntity.init(event);
		GlobeEntityEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BUTTERFLY.get(), ButterflyEntity.createAttributes().build());
		event.put(CATTERPILLAR.get(), CatterpillarEntity.createAttributes().build());
		event.put(CHICK.get(), ChickEntity.createAttributes().build());
		event.put(CRAB.get(), CrabEntity.createAttributes().build());
		event.put(MOOBLOOM.get(), MoobloomEntity.createAttributes().build());
		event.put(NEW_CHICKEN_WOO.get(), ChickenEntity.createAttributes().build());
		event.put(PENGUIN.get(), PenguinEntity.createAttributes().build());
		event.put(HAPPY_GHAST.get(), HappyGhastEntity.createAttributes().build());
		event.put(AUTUMN_CREEPER.get(), Creeper.createAttributes().build());
		event.put(GLOBE.get(), GlobeEntityEntity.createAttributes().build());
	}
}
