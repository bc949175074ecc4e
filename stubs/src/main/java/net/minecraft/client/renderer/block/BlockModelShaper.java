// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.renderer.block;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Finds the baked model of a block state, by the model location named after the block and its property values. */
public class BlockModelShaper {
	private final ModelManager modelManager;

	public BlockModelShaper(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	public BakedModel getBlockModel(BlockState state) {
		return modelManager.getModel(stateToModelLocation(state));
	}

	public static ModelResourceLocation stateToModelLocation(BlockState state) {
		return new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), statePropertiesToString(state.getValues()));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static String statePropertiesToString(Map<Property<?>, Comparable<?>> values) {
		return values.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().getName()))
				.map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(","));
	}
}
