// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.commands.arguments;

import java.util.function.Function;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Which point of an entity an argument or a look is anchored at: its feet or its eyes. */
public class EntityAnchorArgument {
	public enum Anchor {
		FEET(Entity::position),
		EYES(Entity::getEyePosition);

		private final Function<Entity, Vec3> transform;

		Anchor(Function<Entity, Vec3> transform) {
			this.transform = transform;
		}

		public Vec3 apply(Entity entity) {
			return transform.apply(entity);
		}
	}
}
