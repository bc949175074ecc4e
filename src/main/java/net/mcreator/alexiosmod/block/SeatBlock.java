package net.mcreator.alexiosmod.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * A seat whose dye colour is a block-state property. Its items carry the colour as custom data
 * under "wool_color", as the wool slabs do.
 */
public class SeatBlock extends Block {
	public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

	public SeatBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.8f).noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(COLOR, DyeColor.RED));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(COLOR);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// An item without a colour, or with an unknown colour name, places the default red.
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		if (customData != null && customData.copyTag().contains("wool_color"))
			level.setBlock(pos, state.setValue(COLOR, DyeColor.byName(customData.copyTag().getString("wool_color"), DyeColor.RED)), 3);
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// The drop carries the seat's colour, as a crafted seat does.
		return List.of(coloredSeatItem(state.getValue(COLOR)));
	}

	/**
	 * One seat item of the given colour.
	 */
	public static ItemStack coloredSeatItem(DyeColor color) {
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("alexiosmod", "seat")));
		CompoundTag tag = new CompoundTag();
		tag.putString("wool_color", color.getName());
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		return stack;
	}
}
