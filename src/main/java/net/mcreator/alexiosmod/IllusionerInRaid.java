package net.mcreator.alexiosmod;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IllusionerInRaid {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new IllusionerInRaid();
	}

	@Mod.EventBusSubscriber
	private static class IllusionerInRaidForgeBusEvents {
		// waves that already had an illusioner, weakly keyed by raid instance so finished raids drop out
		private static final Map<Raid, Set<Integer>> SPAWNED_BY_RAID = Collections.synchronizedMap(new WeakHashMap<>());

		@SubscribeEvent
		public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
			if (!(event.getLevel() instanceof ServerLevel serverLevel))
				return;

			// only respond to spawns marked as part of an event (raid/etc)
			if (event.getSpawnType() != MobSpawnType.EVENT)
				return;

			if (!(event.getEntity() instanceof Raider raider))
				return;

			// skip Illusioners themselves
			if (raider instanceof Illusioner)
				return;

			Raid raid = raider.m_37885_();
			if (raid == null)
				return;

			int wave = raider.m_37887_();
			// Set.add returns false for a wave already present, so only the first raider of a given
			// raid and wave triggers a spawn.
			Set<Integer> spawnedWaves = SPAWNED_BY_RAID.computeIfAbsent(raid, r -> ConcurrentHashMap.newKeySet());

			// only spawn one Illusioner per wave for the whole raid
			if (!spawnedWaves.add(wave))
				return;

			RandomSource rand = serverLevel.m_213780_();
			BlockPos base = raider.m_20183_();
			BlockPos spawnPos = base;
			// try to pick an open, non-colliding position near the spawning raider
			for (int i = 0; i < 10; i++) {
				int dx = rand.m_188503_(13) - 6; // -6..6
				int dz = rand.m_188503_(13) - 6;
				BlockPos try_ = base.m_7918_(dx, 0, dz);
				// y comes from the heightmap, so the candidate sits on the surface rather than at
				// the raider's height.
				BlockPos top = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, try_);
				if (serverLevel.m_8055_(top).m_60812_(serverLevel, top).m_83281_()) {
					spawnPos = top;
					break;
				}
			}

			Illusioner illusioner = EntityType.f_20459_.m_20615_(serverLevel);
			if (illusioner == null)
				return;

			// Adding 0.5 to x and z centres it in the block; for example, block 10,64,-3 gives
			// 10.5,64,-2.5.
			illusioner.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, rand.m_188501_() * 360.0F, 0.0F);

			// associate with the raid/wave so raid logic treats it as part of the event
			try {
				illusioner.m_37851_(raid);
				illusioner.m_37842_(wave);
				raid.m_37713_(wave, illusioner, null, false);
			} catch (Throwable ignored) {
			}

			// This call is made before the entity is added to the level.
			illusioner.m_6518_(serverLevel, serverLevel.m_6436_(illusioner.m_20183_()), MobSpawnType.EVENT, null, null);
			serverLevel.m_7967_(illusioner);
		}

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}
}
