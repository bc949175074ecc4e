// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

/** Tells a client that an entity has an effect, as it is when sent (new, or stronger, longer or shown otherwise). */
public class ClientboundUpdateMobEffectPacket implements Packet<Object> {
	private final int entityId;
	private final Holder<MobEffect> effect;
	private final int effectAmplifier;
	private final int effectDurationTicks;
	private final boolean ambient;
	private final boolean visible;
	private final boolean showIcon;

	public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effectInstance, boolean blend) {
		this.entityId = entityId;
		this.effect = effectInstance.getEffect();
		this.effectAmplifier = effectInstance.getAmplifier();
		this.effectDurationTicks = effectInstance.getDuration();
		this.ambient = effectInstance.isAmbient();
		this.visible = effectInstance.isVisible();
		this.showIcon = effectInstance.showIcon();
	}

	public int getEntityId() {
		return entityId;
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getEffectAmplifier() {
		return effectAmplifier;
	}

	public int getEffectDurationTicks() {
		return effectDurationTicks;
	}

	public boolean isEffectAmbient() {
		return ambient;
	}

	public boolean isEffectVisible() {
		return visible;
	}

	public boolean effectShowsIcon() {
		return showIcon;
	}
}
