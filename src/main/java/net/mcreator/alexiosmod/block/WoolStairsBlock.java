/*
 * Gives a stair block a dye colour stored in its block state, and keeps that colour when the block
 * is picked up and placed again. Using a dye changes the colour on the server and spends the dye.
 * Breaking the block drops an item that stores the colour in custom data and carries a model
 * index. Placing that item reads the colour back. Shears mine the block faster, it lets all light
 * through, and a nested listener marks it as flammable when the server starts.
 */
package net.mcreator.alexiosmod.block;

import java.util.List;

import net.mcreator.alexiosmod.init.AlexiosmodModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.joml.Vector3f;

public class WoolStairsBlock extends StairBlock
{

	/**
	 * One of the sixteen dye colours; it is added to the stair's own facing, half, shape and
	 * waterlogged properties.
	 */
	public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

	public WoolStairsBlock()
	{
		// Wool's default state is the stair's base state, with hardness and resistance 0.8 and
		// wool sounds.
		super(Blocks.WHITE_WOOL.defaultBlockState(), BlockBehaviour.Properties.of().strength(0.8f).sound(SoundType.WOOL));
		// COLOR already exists here because the super constructor calls
		// createBlockStateDefinition; every new stair starts white.
		this.registerDefaultState(this.defaultBlockState().setValue(COLOR, DyeColor.WHITE));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.createBlockStateDefinition(builder);
		builder.add(COLOR);
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack itemstack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
	{
		// Any other item, or a dye of the colour the block already has, falls through to the
		// default interaction so that item's own use can run.
		if (itemstack.getItem() instanceof DyeItem dyeItem)
		{
			DyeColor dyeColor = dyeItem.getDyeColor();
			if (state.getValue(COLOR) != dyeColor)
			{
				// The client returns SUCCESS without changing anything, so the hand swings while
				// the server's update arrives.
				if (!level.isClientSide)
				{
					// Flag 3 notifies neighbours and sends the new state to clients.
					level.setBlock(pos, state.setValue(COLOR, dyeColor), 3);
					spawnBigDyeParticles(level, pos, dyeColor);
					// The pitch is random between 0.8 and 1.2.
					level.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 1.0f, 0.8f + level.random.nextFloat() * 0.4f);
					// Creative players keep their dye.
					if (!player.getAbilities().instabuild)
					{
						itemstack.shrink(1);
					}
				}
				return ItemInteractionResult.SUCCESS;
			}
		}

		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack itemstack)
	{
		// Items without a wool_color entry keep the white state the block was placed with; an
		// unknown colour name also becomes white.
		CustomData customData = itemstack.get(DataComponents.CUSTOM_DATA);
		if (customData != null)
		{
			CompoundTag tag = customData.copyTag();
			if (tag.contains("wool_color"))
			{
				DyeColor color = DyeColor.byName(tag.getString("wool_color"), DyeColor.WHITE);
				level.setBlock(pos, state.setValue(COLOR, color), 3);
			}
		}
	}

	/**
	 * The loot table is bypassed, so this always returns exactly one stair. A white stair drops
	 * with no components, so it stacks with plain stairs.
	 */
	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder params)
	{
		DyeColor color = state.getValue(COLOR);
		ItemStack drop = new ItemStack(this, 1);
		if (color != DyeColor.WHITE)
		{
			CompoundTag tag = new CompoundTag();
			tag.putString("wool_color", color.getName());
			drop.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			// A RED stair, for example, stores "red" and model index 14, which setPlacedBy later
			// reads back.
			drop.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(getCustomModelData(color)));
		}
		return List.of(drop);
	}

	@Override
	public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos)
	{
		ItemStack itemstack = player.getMainHandItem();
		if (itemstack.is(Items.SHEARS))
		{
			// Per-tick progress is multiplied by five. A progress of 0.02 becomes 0.1, so 50 ticks
			// of mining drop to 10.
			return super.getDestroyProgress(state, player, level, pos) * 5.0f;
		}
		return super.getDestroyProgress(state, player, level, pos);
	}

	/**
	 * Maps the sixteen colours in their enum order to 0 through 15. getDrops never asks for WHITE.
	 */
	private static int getCustomModelData(DyeColor color)
	{
		return switch (color)
		{
			case WHITE -> 0;
			case ORANGE -> 1;
			case MAGENTA -> 2;
			case LIGHT_BLUE -> 3;
			case YELLOW -> 4;
			case LIME -> 5;
			case PINK -> 6;
			case GRAY -> 7;
			case LIGHT_GRAY -> 8;
			case CYAN -> 9;
			case PURPLE -> 10;
			case BLUE -> 11;
			case BROWN -> 12;
			case GREEN -> 13;
			case RED -> 14;
			case BLACK -> 15;
		};
	}

	private static void spawnBigDyeParticles(Level level, BlockPos pos, DyeColor dyeColor)
	{
		// On the client this does nothing. The server sends the particles to nearby players
		// instead.
		if (!(level instanceof ServerLevel serverLevel))
			return;
		Vector3f color = getParticleColor(dyeColor);
		// Dust at 1.25 times normal size.
		DustParticleOptions particle = new DustParticleOptions(color, 1.25f);
		for (int i = 0; i < 45; i++)
		{
			// Each of the 45 puffs starts within 0.4 of the block's centre on X and Z, and 0.15
			// above its base.
			double px = pos.getX() + 0.5 + (level.random.nextDouble() - 0.5) * 0.8;
			double py = pos.getY() + 0.15;
			double pz = pos.getZ() + 0.5 + (level.random.nextDouble() - 0.5) * 0.8;
			// The sideways values lie within ±0.0125 and the upward value between 0.08 and 0.2.
			// With a count of 1 they are passed to sendParticles together with 0.08 as its last
			// argument.
			double vx = (level.random.nextDouble() - 0.5) * 0.025;
			double vy = 0.08 + level.random.nextDouble() * 0.12;
			double vz = (level.random.nextDouble() - 0.5) * 0.025;
			serverLevel.sendParticles(particle, px, py, pz, 1, vx, vy, vz, 0.08);
		}
	}

	/**
	 * Each component is an RGB fraction from 0 to 1, used as the dust colour.
	 */
	private static Vector3f getParticleColor(DyeColor color)
	{
		return switch (color)
		{
			case WHITE -> new Vector3f(0.95f, 0.95f, 0.95f);
			case ORANGE -> new Vector3f(0.85f, 0.45f, 0.1f);
			case MAGENTA -> new Vector3f(0.7f, 0.25f, 0.85f);
			case LIGHT_BLUE -> new Vector3f(0.35f, 0.6f, 0.85f);
			case YELLOW -> new Vector3f(0.9f, 0.8f, 0.2f);
			case LIME -> new Vector3f(0.5f, 0.8f, 0.1f);
			case PINK -> new Vector3f(0.95f, 0.5f, 0.65f);
			case GRAY -> new Vector3f(0.3f, 0.3f, 0.3f);
			case LIGHT_GRAY -> new Vector3f(0.6f, 0.6f, 0.6f);
			case CYAN -> new Vector3f(0.2f, 0.55f, 0.6f);
			case PURPLE -> new Vector3f(0.5f, 0.2f, 0.7f);
			case BLUE -> new Vector3f(0.2f, 0.3f, 0.7f);
			case BROWN -> new Vector3f(0.4f, 0.25f, 0.15f);
			case GREEN -> new Vector3f(0.35f, 0.5f, 0.15f);
			case RED -> new Vector3f(0.65f, 0.15f, 0.15f);
			case BLACK -> new Vector3f(0.05f, 0.05f, 0.05f);
		};
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos)
	{
		// Zero means the stair blocks no skylight or block light passing through it.
		return 0;
	}

	@EventBusSubscriber
	public static class WoolStairsFlammability
	{
		@SubscribeEvent
		public static void onServerStarting(ServerStartingEvent event)
		{
			FireBlock fire = (FireBlock) Blocks.FIRE;
			// The ignite odds of 30 and burn odds of 60 are registered again on each server start,
			// and each time they replace the earlier entry for this block.
			fire.setFlammable(AlexiosmodModBlocks.WOOL_STAIRS.get(), 30, 60);
		}
	}
}
