package net.mcreator.alexiosmod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/** Starts the game as the start does: the loader loads the mod, then a single-player world opens. */
public final class TestGame {
	private TestGame() {
	}

	public static Minecraft start(Path gameDir) {
		ModLoader.loadMods();
		Minecraft minecraft = new Minecraft(gameDir.toFile());
		minecraft.startSingleplayer("Player");
		return minecraft;
	}

	public static String lastMessage(Minecraft minecraft) {
		List<Component> messages = minecraft.gui.getChat().getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
	}

	/** Spawns a new entity of the type at the position, as a spawn egg or the world does. */
	public static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.moveTo(x, y, z, 0.0F, 0.0F);
		level.addFreshEntity(entity);
		return entity;
	}

	/** Stone at every position from one corner to the other, as ground to stand on. */
	public static void stoneFloor(Level level, BlockPos from, BlockPos to) {
		for (BlockPos pos : BlockPos.betweenClosed(from, to))
			level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
	}

	/** Lets the game run n ticks. */
	public static void ticks(Minecraft minecraft, int n) {
		for (int i = 0; i < n; i++)
			minecraft.tick();
	}

	/** Lets the game run n ticks; gives each particle alive after one of them (the display tick's and the effects' among them). */
	public static java.util.Set<net.minecraft.client.particle.Particle> particlesMade(Minecraft minecraft, int n) {
		java.util.Set<net.minecraft.client.particle.Particle> made = new java.util.HashSet<>();
		for (int i = 0; i < n; i++) {
			minecraft.tick();
			made.addAll(minecraft.particleEngine.getParticles());
		}
		return made;
	}

	/** The dropped stacks of the item lying in the level. */
	public static long countItems(Level level, Item item) {
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().is(item) && !drop.isRemoved()).count();
	}

	/** The player right-clicks the top of the block with what is in the main hand. */
	public static InteractionResult rightClick(ServerPlayer player, BlockPos pos) {
		return player.gameMode.useItemOn(player, player.serverLevel(), player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	/** A new chest with the vanilla loot table (as a structure or /setblock gives it), opened by the player: the menu it shows. */
	public static AbstractContainerMenu openLootChest(ServerPlayer player, BlockPos pos, String lootTable) {
		player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		player.level().setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
		((ChestBlockEntity) player.level().getBlockEntity(pos)).setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(lootTable)));
		player.closeContainer();
		rightClick(player, pos);
		return player.containerMenu;
	}

	/** The biome the game loaded from data (the mod's or the stand-in's vanilla ones). */
	public static Holder<Biome> biome(Level level, String namespace, String path) {
		return level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(namespace, path)));
	}

	/** The first chunks near the position whose cells from y 0 to 11 the new world made ice caves, asking the level. */
	public static List<ChunkPos> iceCaveChunks(Level level, BlockPos from, int count) {
		List<ChunkPos> found = new ArrayList<>();
		ResourceKey<Biome> iceCaves = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexiosmod", "ice_caves"));
		for (int x = -128; x <= 128 && found.size() < count; x++)
			for (int z = -128; z <= 128 && found.size() < count; z++) {
				ChunkPos chunk = new ChunkPos((from.getX() >> 4) + x, (from.getZ() >> 4) + z);
				if (IntStream.of(0, 15).allMatch(dx -> IntStream.of(0, 15).allMatch(dz -> IntStream.of(0, 11).allMatch(y -> level.getBiome(new BlockPos(chunk.getMinBlockX() + dx, y, chunk.getMinBlockZ() + dz)).is(iceCaves)))))
					found.add(chunk);
			}
		return found;
	}

	/** The player drinks a potion of the kind from the main hand: uses it, and the game runs the 32 ticks of drinking. */
	public static void drink(Minecraft minecraft, Holder<net.minecraft.world.item.alchemy.Potion> potion) {
		ServerPlayer player = minecraft.getServerPlayer();
		player.setItemInHand(InteractionHand.MAIN_HAND, net.minecraft.world.item.alchemy.PotionContents.createItemStack(net.minecraft.world.item.Items.POTION, potion));
		player.gameMode.useItem(player, player.serverLevel(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
		ticks(minecraft, 32);
	}
}
