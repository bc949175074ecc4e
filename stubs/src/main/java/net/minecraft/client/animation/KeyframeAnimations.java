// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** Applies an animation at a time to a model's named parts: each channel's value between its two keyframes. */
public class KeyframeAnimations {
	public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, long accumulatedTime, float scale, Vector3f cache) {
		float seconds = getElapsedSeconds(animation, accumulatedTime);
		for (Map.Entry<String, List<AnimationChannel>> entry : animation.boneAnimations().entrySet()) {
			ModelPart part = model.getAnyDescendantWithName(entry.getKey()).orElse(null);
			if (part == null)
				continue;
			for (AnimationChannel channel : entry.getValue()) {
				Keyframe[] keyframes = channel.keyframes();
				int current = 0;
				for (int i = 0; i < keyframes.length; i++)
					if (keyframes[i].timestamp() <= seconds)
						current = i;
				int next = Math.min(keyframes.length - 1, current + 1);
				Keyframe a = keyframes[current], b = keyframes[next];
				float span = b.timestamp() - a.timestamp();
				float alpha = next != current && span > 0 ? Math.max(0.0F, Math.min(1.0F, (seconds - a.timestamp()) / span)) : 0.0F;
				// A keyframe set to Catmull-Rom eases in a straight line in this stub, since
				// CATMULLROM is LINEAR here, unlike Minecraft, which curves through the
				// neighbouring keyframes.
				b.interpolation().apply(cache, alpha, keyframes, current, next, scale);
				channel.target().apply(part, cache);
			}
		}
	}

	private static float getElapsedSeconds(AnimationDefinition animation, long ms) {
		float seconds = ms / 1000.0F;
		return animation.looping() && animation.lengthInSeconds() > 0 ? seconds % animation.lengthInSeconds() : seconds;
	}

	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}

	public static Vector3f degreeVec(float x, float y, float z) {
		return new Vector3f(x * (float) (Math.PI / 180.0), y * (float) (Math.PI / 180.0), z * (float) (Math.PI / 180.0));
	}
}
