package net.mcreator.alexiosmod;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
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
}
