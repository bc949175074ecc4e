package net.mcreator.alexiosmod.mixin;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.alexiosmod.block.SculkPotBlock;
import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class SculkChestsMixin {

	// Chest positions (dimension + coordinates) that have already been inspected
	@Unique
	private static final Set<String> alexiosmod$checkedChests = new HashSet<>();

	// Server the recorded positions belong to
	@Unique
	private static MinecraftServer alexiosmod$lastServer;

	@Inject(method = "tick", at = @At("TAIL"))
	private void alexiosmod$replaceAncientCityChestsNearPlayer(CallbackInfo ci) {
		ServerPlayer player = (ServerPlayer) (Object) this;

		if (!(player.level() instanceof ServerLevel level)) {
			return;
		}

		alexiosmod$scan(level, player.blockPosition());
	}

	@Unique
	private static void alexiosmod$scan(ServerLevel level, BlockPos center) {
		int radius = 18;

		if (level.getServer() != alexiosmod$lastServer) {
			alexiosmod$checkedChests.clear();
			alexiosmod$lastServer = level.getServer();
		}

		// Scans a 37 x 17 x 37 box, which is 23,273 block reads per player every tick.
		for (BlockPos pos : BlockPos.betweenClosed(
				center.offset(-radius, -8, -radius),
				center.offset(radius, 8, radius)
		)) {
			BlockState state = level.getBlockState(pos);

			// Only a generated chest still holds its unrolled loot table; a player's own chest is left alone.
			if (!(state.getBlock() instanceof ChestBlock) || !(level.getBlockEntity(pos) instanceof ChestBlockEntity chest) || chest.getLootTable() == null) {
				continue;
			}

			// The dimension is part of the key so identical coordinates in different dimensions
			// are tracked separately.
			String key =
					level.dimension().location()
							+ "_"
							+ pos.getX()
							+ "_"
							+ pos.getY()
							+ "_"
							+ pos.getZ();

			if (alexiosmod$checkedChests.contains(key)) {
				continue;
			}

			// The key is recorded before the area test, so a chest judged outside an ancient city
			// is never re-examined, even if sculk spreads later. The shared set only grows while the same server runs.
			alexiosmod$checkedChests.add(key);

			if (!alexiosmod$isAncientCityArea(level, pos)) {
				continue;
			}

			alexiosmod$replaceChest(level, pos);
		}
	}

	// An area counts as an ancient city once at least three sculk or reinforced deepslate blocks are nearby
	@Unique
	private static boolean alexiosmod$isAncientCityArea(ServerLevel level, BlockPos pos) {
		int score = 0;

		// Checks up to 17 x 11 x 17 = 3,179 blocks and stops at the third match.
		for (BlockPos check : BlockPos.betweenClosed(
				pos.offset(-8, -5, -8),
				pos.offset(8, 5, 8)
		)) {
			BlockState state = level.getBlockState(check);

			if (
					state.is(Blocks.SCULK)
							|| state.is(Blocks.SCULK_VEIN)
							|| state.is(Blocks.SCULK_SENSOR)
							|| state.is(Blocks.SCULK_SHRIEKER)
							|| state.is(Blocks.SCULK_CATALYST)
							|| state.is(Blocks.REINFORCED_DEEPSLATE)
			) {
				score++;

				if (score >= 3) {
					return true;
				}
			}
		}

		return false;
	}

	@Unique
	private static void alexiosmod$replaceChest(ServerLevel level, BlockPos pos) {
		level.removeBlockEntity(pos);
		level.setBlock(pos, AlexiosmodModBlocks.SCULK_POT.get().defaultBlockState(), 3);

		// Marks the new pot as generated rather than player-placed.
		level.setBlock(
				pos,
				level.getBlockState(pos).setValue(SculkPotBlock.PLAYER_PLACED, false),
				3
		);
	}
}
