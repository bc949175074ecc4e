/*
 * Defines a pot block whose break triggers an alarm and, depending on how the pot was placed,
 * either returns the pot or scatters loot. Player placement sets PLAYER_PLACED to true, while the
 * default state leaves it false. When a player breaks the pot, the server first plays loud sounds,
 * sends particles and step vibrations in rings out to ALERT_RADIUS, and sends every warden in
 * range after the breaker. Then, outside creative and with block drops enabled, a player-placed
 * pot comes back only to an iron pickaxe, and any other pot spills 5 to 10 random reward stacks.
 * Loot-table drops are turned off, so playerDestroy is the only source of items.
 */
package net.mcreator.alexiosmod.block;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SculkPotBlock extends Block {

	/**
	 * Separates pots set down by players (true) from pots in the default state (false), and so
	 * decides in playerDestroy whether the pot is returned or spills loot.
	 */
	public static final BooleanProperty PLAYER_PLACED =
			BooleanProperty.create("player_placed");

	/**
	 * Distance in blocks from the pot, used both for the outermost particle ring and for the
	 * warden search box.
	 */
	private static final double ALERT_RADIUS = 128.0D;

	public SculkPotBlock() {
		// noOcclusion, together with the light and visual-shape overrides below, keeps the partial
		// pot shape from hiding neighbouring faces or blocking light.
		super(BlockBehaviour.Properties.of()
				.sound(SoundType.DEEPSLATE_BRICKS)
				.strength(1.0F, 10.0F)
				.noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false));

		// Pots that are not placed through getStateForPlacement keep false and are treated as loot
		// pots when broken.
		registerDefaultState(stateDefinition.any().setValue(PLAYER_PLACED, false));
	}

	@Override
	protected void createBlockStateDefinition(
			StateDefinition.Builder<Block, BlockState> builder
	) {
		builder.add(PLAYER_PLACED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Player placement goes through here, so only these pots can be returned as an item.
		return defaultBlockState().setValue(PLAYER_PLACED, true);
	}

	@Override
	public boolean propagatesSkylightDown(
			BlockState state,
			BlockGetter reader,
			BlockPos pos
	) {
		return true;
	}

	@Override
	public int getLightBlock(
			BlockState state,
			BlockGetter worldIn,
			BlockPos pos
	) {
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(
			BlockState state,
			BlockGetter world,
			BlockPos pos,
			CollisionContext context
	) {
		return Shapes.empty();
	}

	@Override
	public VoxelShape getShape(
			BlockState state,
			BlockGetter world,
			BlockPos pos,
			CollisionContext context
	) {
		// Coordinates are in sixteenths of a block: a 12-wide body up to height 12, a 6-wide step
		// from 12 to 14 and an 8-wide rim from 14 to 16, merged into one outline.
		VoxelShape base = Block.box(2, 0, 2, 14, 12, 14);
		VoxelShape neck = Block.box(4, 14, 4, 12, 16, 12);
		VoxelShape inner = Block.box(5, 12, 5, 11, 14, 11);
		return Shapes.or(base, neck, inner);
	}

	@Override
	public List<ItemStack> getDrops(
			BlockState state,
			LootParams.Builder builder
	) {
		// An empty list keeps any loot table from adding drops, so every item drop comes from
		// playerDestroy.
		return Collections.emptyList();
	}

	@Override
	public BlockState playerWillDestroy(
			Level level,
			BlockPos pos,
			BlockState state,
			Player player
	) {
		// This runs before the block is removed and for any player break, creative included, so
		// the alarm fires even when nothing drops.
		if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
			doSculkBreakEffect(serverLevel, pos, player);
		}

		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	public void playerDestroy(
			Level level,
			Player player,
			BlockPos pos,
			BlockState state,
			@Nullable BlockEntity blockEntity,
			ItemStack tool
	) {
		// Any drops the superclass makes come from getDrops, which is empty here.
		super.playerDestroy(level, player, pos, state, blockEntity, tool);

		if (level.isClientSide() || player.isCreative()) {
			return;
		}

		// When the block-drop game rule is off, neither branch below produces items.
		if (!level.getGameRules().getBoolean(GameRules.RULE_DOBLOCKDROPS)) {
			return;
		}

		boolean playerPlaced = state.getValue(PLAYER_PLACED);

		if (playerPlaced) {
			// Only the exact iron pickaxe item returns the pot; any other tool, stronger pickaxes
			// included, breaks a player-placed pot with no drop.
			if (tool.is(Items.IRON_PICKAXE)) {
				Containers.dropItemStack(
						level,
						pos.getX() + 0.5D,
						pos.getY() + 0.5D,
						pos.getZ() + 0.5D,
						new ItemStack(this)
				);
			}
		} else if (level instanceof ServerLevel serverLevel) {
			// A pot not placed by a player spills rewards whatever the tool.
			dropAncientCityPlusLoot(serverLevel, pos);
		}
	}

	private static void doSculkBreakEffect(
			ServerLevel level,
			BlockPos pos,
			Entity breaker
	) {
		RandomSource random = level.getRandom();

		// A null player excludes no one, so the breaker also hears all three sounds.
		level.playSound(
				null,
				pos,
				SoundEvents.WARDEN_ROAR,
				SoundSource.BLOCKS,
				5.0F,
				0.7F
		);

		level.playSound(
				null,
				pos,
				SoundEvents.SCULK_SHRIEKER_SHRIEK,
				SoundSource.BLOCKS,
				5.0F,
				0.8F
		);

		level.playSound(
				null,
				pos,
				SoundEvents.WARDEN_SONIC_BOOM,
				SoundSource.BLOCKS,
				4.0F,
				0.9F
		);

		// Expanding horizontal rings of Sculk Soul and Sonic Boom particles,
		// one of each at every point of each ring.
		for (int radius = 4; radius <= ALERT_RADIUS; radius += 4) {
			// Radii run 4, 8, … 128, which gives 32 rings of 64 points, so one break makes 4096
			// sendParticles calls and 2048 step events.
			for (int i = 0; i < 64; i++) {
				// Points are 2π/64 apart; for example, i = 16 at radius 4 lands at x + 0.5, z +
				// 4.5 from the block corner.
				double angle = (Math.PI * 2.0D * i) / 64.0D;
				double x = pos.getX() + 0.5D + Math.cos(angle) * radius;
				double z = pos.getZ() + 0.5D + Math.sin(angle) * radius;
				// Height is random between 0.8 and 2.3 above the block's base.
				double y = pos.getY() + 0.8D + random.nextDouble() * 1.5D;

				level.sendParticles(
						ParticleTypes.SCULK_SOUL,
						x,
						y,
						z,
						1,
						0.05D,
						0.05D,
						0.05D,
						0.01D
				);

				level.sendParticles(
						ParticleTypes.SONIC_BOOM,
						x,
						y,
						z,
						1,
						0.0D,
						0.0D,
						0.0D,
						0.0D
				);

				// Emit a step vibration at each ring point.
				level.gameEvent(breaker, GameEvent.STEP, BlockPos.containing(x, y, z));
			}
		}

		// Runs after the effects with the same breaker, so the wardens are pointed at whoever
		// broke the pot.
		alertWardens(level, pos, breaker);
	}

	private static void alertWardens(
			ServerLevel level,
			BlockPos pos,
			Entity breaker
	) {
		// AABB(pos) is the block's unit cube, so inflating it by 128 on each side gives a box 257
		// blocks wide.
		AABB area = new AABB(pos).inflate(ALERT_RADIUS);

		for (Warden warden : level.getEntitiesOfClass(Warden.class, area)) {
			// Twelve separate anger increments for each warden from this single break.
			for (int i = 0; i < 12; i++) {
				warden.increaseAngerAt(breaker);
			}

			// A non-living breaker still raises anger but is never set as the target.
			if (breaker instanceof LivingEntity livingBreaker) {
				warden.setTarget(livingBreaker);
			}

			// Every warden in the box also paths to the pot's centre at speed factor 1.8, whatever
			// its target.
			warden.getNavigation().moveTo(
					pos.getX() + 0.5D,
					pos.getY(),
					pos.getZ() + 0.5D,
					1.8D
			);
		}
	}

	private static void dropAncientCityPlusLoot(
			ServerLevel level,
			BlockPos pos
	) {
		RandomSource random = level.getRandom();

		// 5 to 10 reward stacks.
		int drops = 5 + random.nextInt(6);

		for (int i = 0; i < drops; i++) {
			ItemStack stack = randomAncientCityReward(level, random);

			Containers.dropItemStack(
					level,
					pos.getX() + 0.5D,
					pos.getY() + 0.5D,
					pos.getZ() + 0.5D,
					stack
			);
		}
	}

	private static ItemStack randomAncientCityReward(
			ServerLevel level,
			RandomSource random
	) {
		// A flat 10% check runs first, so the table below covers the other 90%; for example, the
		// golden apple's overall chance is 0.9 × 6% = 5.4%.
		if (random.nextInt(100) < 10) {
			return shockwaveBook(level);
		}

		// The thresholds are cumulative over 0–99, giving bands of 6, 12, 12, 12, 10, 10, 8, 8, 6,
		// 5, 4, 3 and 2 points; rolls 98 and 99 fall through to amethyst.
		int roll = random.nextInt(100);

		if (roll < 6) {
			return new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1);
		}

		if (roll < 18) {
			// nextInt(n) adds 0 to n−1, so counts come out as 1–4 echo shards, 2–6 diamonds, 4–12
			// bottles, 4–16 sculk, 1–3 fragments, 1–2 name tags and 4–12 amethyst.
			return new ItemStack(Items.ECHO_SHARD, 1 + random.nextInt(4));
		}

		if (roll < 30) {
			return randomEnchantedBook(level, random);
		}

		if (roll < 42) {
			return new ItemStack(Items.DIAMOND, 2 + random.nextInt(5));
		}

		if (roll < 52) {
			return new ItemStack(Items.EXPERIENCE_BOTTLE, 4 + random.nextInt(9));
		}

		if (roll < 62) {
			return new ItemStack(Items.SCULK, 4 + random.nextInt(13));
		}

		if (roll < 70) {
			return new ItemStack(Items.SCULK_CATALYST, 1);
		}

		if (roll < 78) {
			return new ItemStack(Items.SCULK_SENSOR, 1);
		}

		if (roll < 84) {
			return new ItemStack(Items.DISC_FRAGMENT_5, 1 + random.nextInt(3));
		}

		if (roll < 89) {
			return new ItemStack(Items.MUSIC_DISC_OTHERSIDE, 1);
		}

		if (roll < 93) {
			return new ItemStack(Items.NAME_TAG, 1 + random.nextInt(2));
		}

		if (roll < 96) {
			return enchantedGear(
					level,
					random,
					new ItemStack(Items.DIAMOND_LEGGINGS)
			);
		}

		if (roll < 98) {
			return enchantedGear(
					level,
					random,
					new ItemStack(Items.DIAMOND_HOE)
			);
		}

		return new ItemStack(Items.AMETHYST_SHARD, 4 + random.nextInt(9));
	}

	private static ItemStack shockwaveBook(ServerLevel level) {
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);

		// getHolderOrThrow below throws if this id is not registered in the level's enchantment
		// registry.
		ResourceKey<Enchantment> key = ResourceKey.create(
				Registries.ENCHANTMENT,
				ResourceLocation.fromNamespaceAndPath("alexiosmod", "shockwave")
		);

		Registry<Enchantment> reg =
				level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

		Holder<Enchantment> enchant =
				reg.getHolderOrThrow(key);

		ItemEnchantments.Mutable stored =
				new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);

		// Level 1 is written to STORED_ENCHANTMENTS, so it sits on the book rather than being
		// applied to it.
		stored.set(enchant, 1);

		book.set(
				DataComponents.STORED_ENCHANTMENTS,
				stored.toImmutable()
		);

		return book;
	}

	private static ItemStack randomEnchantedBook(
			ServerLevel level,
			RandomSource random
	) {
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);

		// Enchants a throwaway diamond hoe at level 18–33 and copies the result, so the book holds
		// only enchantments the hoe can receive.
		ItemStack temp = EnchantmentHelper.enchantItem(
				random,
				new ItemStack(Items.DIAMOND_HOE),
				18 + random.nextInt(16),
				level.registryAccess(),
				Optional.empty()
		);

		ItemEnchantments enchants =
				EnchantmentHelper.getEnchantmentsForCrafting(temp);

		ItemEnchantments.Mutable stored =
				new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);

		for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchants.entrySet()) {
			stored.set(entry.getKey(), entry.getIntValue());
		}

		book.set(
				DataComponents.STORED_ENCHANTMENTS,
				stored.toImmutable()
		);

		return book;
	}

	private static ItemStack enchantedGear(
			ServerLevel level,
			RandomSource random,
			ItemStack stack
	) {
		// Uses the same 18–33 level range as randomEnchantedBook; the returned stack is the one
		// dropped.
		return EnchantmentHelper.enchantItem(
				random,
				stack,
				18 + random.nextInt(16),
				level.registryAccess(),
				Optional.empty()
		);
	}
}
