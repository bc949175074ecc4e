/*
 * Produces a client-side hypnosis effect: staring at a glow squid for a set time locks the local
 * player's view on it and tints the screen. onClientTick runs a two-state machine over shared
 * static fields. It counts stare ticks while searching for a target, then holds the look while
 * hypnotized until the squid disappears, goes out of range or is put on cooldown. onAttackEntity
 * puts a hit squid on cooldown, which both ends an active hypnosis on it and excludes it from the
 * search. onRenderGui draws the overlay from overlayAlpha, which the tick handler eases toward 1
 * or 0.
 */
package net.mcreator.alexiosmod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GlowSquidAttraction {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new GlowSquidAttraction();

	}

	@Mod.EventBusSubscriber
	private static class GlowSquidAttractionForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	private static class ClientHypnosisEvents {
		private static final int STARE_TICKS_TO_TRIGGER = 80; // 4 seconds
		private static final double MAX_DISTANCE = 32.0;
		private static final double MAX_DISTANCE_SQ = MAX_DISTANCE * MAX_DISTANCE;
		private static final double RELEASE_DISTANCE = 10.0;
		private static final double RELEASE_DISTANCE_SQ = RELEASE_DISTANCE * RELEASE_DISTANCE;
		private static final double VIEW_CONE_DEGREES = 45.0;
		/**
		 * Cosine of the half-angle, cos 45° ≈ 0.707. A squid counts as in view when the angle
		 * between the look vector and the direction to it is at most 45°.
		 */
		private static final double VIEW_CONE_COS = Math.cos(Math.toRadians(VIEW_CONE_DEGREES));
		private static final int HIT_COOLDOWN_TICKS = 200;

		/**
		 * Shared state read and written only by the handlers below. stareTicks counts consecutive
		 * ticks with a candidate, hypnotizedTicks counts ticks held, and squidId is the target's
		 * entity id or -1.
		 */
		private static int stareTicks = 0;
		private static boolean hypnotized = false;
		private static int hypnotizedTicks = 0;
		private static int squidId = -1;
		private static float overlayAlpha = 0f;
		/**
		 * Maps entity id to ticks remaining. Entries are dropped once they count down to zero, so
		 * only ids with a positive count are present.
		 */
		private static final Map<Integer, Integer> squidCooldownTicks = new HashMap<>();

		/**
		 * Resets the hypnosis state but leaves overlayAlpha and cooldowns alone, so the tint fades
		 * out over the following ticks instead of vanishing.
		 */
		private static void clearHypnosisOnly() {
			hypnotized = false;
			hypnotizedTicks = 0;
			squidId = -1;
			stareTicks = 0;
		}

		private static void setCooldownFor(int entityId, int ticks) {
			// Negative ids and non-positive durations are ignored. A repeat hit overwrites the
			// remaining count with the full duration.
			if (entityId < 0 || ticks <= 0)
				return;
			squidCooldownTicks.put(entityId, ticks);
		}

		private static boolean isOnCooldown(int entityId) {
			Integer left = squidCooldownTicks.get(entityId);
			return left != null && left > 0;
		}

		/**
		 * Decrements every entry once per call, and an entry at 1 is removed rather than stored as
		 * 0. With 200 ticks a squid stays excluded for 200 client ticks.
		 */
		private static void tickCooldowns() {
			if (squidCooldownTicks.isEmpty())
				return;
			Iterator<Map.Entry<Integer, Integer>> it = squidCooldownTicks.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, Integer> e = it.next();
				int v = e.getValue() - 1;
				if (v <= 0)
					it.remove();
				else
					e.setValue(v);
			}
		}

		private static boolean isInViewCone(LocalPlayer player, Entity target) {
			Vec3 look = player.m_20154_().m_82541_();
			Vec3 eyes = player.m_146892_();
			// Aims at 55% of the target's height above its position, the same point the hypnosis
			// lock later looks at.
			Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() * 0.55, 0);
			Vec3 toTarget = targetPos.m_82546_(eyes);
			double len = toTarget.m_82553_();
			// A target at the eye position has no direction to normalise, so it counts as in view.
			if (len < 1.0e-4)
				return true;
			Vec3 dir = toTarget.m_82490_(1.0 / len);
			return look.m_82526_(dir) >= VIEW_CONE_COS;
		}

		@SubscribeEvent
		public static void onAttackEntity(AttackEntityEvent event) {
			Minecraft mc = Minecraft.m_91087_();
			if (mc == null || mc.f_91074_ == null)
				return;
			// Only attacks made by the local player matter here.
			if (event.getEntity() != mc.f_91074_)
				return;
			Entity target = event.getTarget();
			if (!(target instanceof GlowSquid))
				return;

			int hitId = target.m_19879_();
			setCooldownFor(hitId, HIT_COOLDOWN_TICKS);
			if (hypnotized) {
				clearHypnosisOnly();
			}
		}

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END)
				return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc == null || mc.f_91073_ == null || mc.f_91074_ == null)
				return;
			// Cooldowns count down before the pause check, so they keep expiring while the game is
			// paused.
			tickCooldowns();
			// Fade the overlay out while the game is paused
			if (mc.m_91104_()) {
				// Drops 0.08 per tick, clamped to 0..1, so full alpha is gone within 13 paused
				// ticks. The hypnosis state itself is frozen.
				overlayAlpha = Mth.m_14036_(overlayAlpha - 0.08f, 0f, 1f);
				return;
			}

			LocalPlayer player = mc.f_91074_;
			ClientLevel level = mc.f_91073_;

			// Smoothly ease UI overlay alpha
			float targetAlpha = hypnotized ? 1f : 0f;
			// Closes 12% of the remaining gap each tick: rising from 0 toward 1 it reads 0.12,
			// then 0.2256, approaching but not reaching the target.
			overlayAlpha = Mth.m_14179_(0.12f, overlayAlpha, targetAlpha);

			// If already hypnotized, maintain state
			if (hypnotized) {
				Entity ent = level.m_6815_(squidId);
				if (!(ent instanceof GlowSquid) || !ent.m_6084_()) {
					clearHypnosisOnly();
					return;
				}
				// A cooldown on the held squid, as set by attacking it, ends the hypnosis.
				if (isOnCooldown(squidId)) {
					clearHypnosisOnly();
					return;
				}
				GlowSquid squid = (GlowSquid) ent;

				// Release if out of distance
				double distSq = player.m_20280_(squid);
				if (distSq > MAX_DISTANCE_SQ) {
					clearHypnosisOnly();
					return;
				}

				// Lock look to squid and stop movement inputs
				Vec3 squidLookPos = squid.m_20182_().m_82520_(0, squid.m_20206_() * 0.55, 0);
				player.m_7618_(EntityAnchorArgument.Anchor.EYES, squidLookPos);

				// Zeroing the player's motion every tick keeps them in place for as long as the
				// hold lasts.
				player.m_20334_(0, 0, 0);

				hypnotizedTicks++;
				return;
			}

			// Find nearest Glow Squid in view cone
			GlowSquid closest = null;
			double bestDist = Double.MAX_VALUE;
			// The search box is a cube grown by 32 blocks on each side, so the squared-distance
			// check below still trims its corners.
			AABB box = player.m_20191_().m_82400_(MAX_DISTANCE);
			for (GlowSquid squid : level.m_45976_(GlowSquid.class, box)) {
				if (!squid.m_6084_())
					continue;
				if (isOnCooldown(squid.m_19879_()))
					continue;
				double distSq = player.m_20280_(squid);
				if (distSq > MAX_DISTANCE_SQ)
					continue;
				if (!isInViewCone(player, squid))
					continue;
				if (distSq < bestDist) {
					bestDist = distSq;
					closest = squid;
				}
			}

			if (closest != null) {
				// The count is per tick with any candidate in view, not per squid, so the target
				// chosen on the 80th tick is whichever squid is nearest then. Any tick with no
				// candidate resets it.
				stareTicks++;
				if (stareTicks >= STARE_TICKS_TO_TRIGGER) {
					hypnotized = true;
					hypnotizedTicks = 0;
					squidId = closest.m_19879_();
				}
			} else {
				stareTicks = 0;
			}
		}

		@SubscribeEvent
		public static void onRenderGui(RenderGuiEvent.Post event) {
			// Skips drawing once the eased alpha is effectively zero.
			if (overlayAlpha <= 0.001f)
				return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc == null || mc.m_91268_() == null)
				return;

			int w = mc.m_91268_().m_85445_();
			int h = mc.m_91268_().m_85446_();

			// Base color #27D6B8
			int r = 0x27, g = 0xD6, b = 0xB8;

			// Rainbow only for jeb_ squids
			if (hypnotized && mc.f_91073_ != null) {
				Entity ent = mc.f_91073_.m_6815_(squidId);
				if (ent instanceof GlowSquid glow) {
					String tag = glow.m_7755_().getString();
					if ("jeb_".equals(tag)) {
						// Animate hue over time using current partial tick for smoothness
						float hue = ((hypnotizedTicks + mc.m_91296_()) / 60.0f) % 1.0f;
						int rgb = Mth.m_14169_(hue, 0.95f, 1.0f);
						// Unpacks the packed 0xRRGGBB result into separate channels.
						r = (rgb >> 16) & 0xFF;
						g = (rgb >> 8) & 0xFF;
						b = rgb & 0xFF;
					}
				}
			}

			// Screen-wide tint
			int a = (int) (overlayAlpha * 120);
			a = Mth.m_14045_(a, 0, 160);
			int argb = (a << 24) | (r << 16) | (g << 8) | b;
			event.getGuiGraphics().m_280509_(0, 0, w, h, argb);

			// Edge glows (top and bottom gradient)
			int a2 = (int) (overlayAlpha * 70);
			a2 = Mth.m_14045_(a2, 0, 120);
			int outer = (a2 << 24) | (r << 16) | (g << 8) | b;
			// The inner colour has zero alpha, so each band fades from the edge alpha (at most 70
			// at full overlay) to transparent.
			int inner = (0 << 24) | (r << 16) | (g << 8) | b;
			int band = 90;
			event.getGuiGraphics().m_280024_(0, 0, w, band, outer, inner);
			// The bottom band swaps the colours, so both bands are strongest at the screen edge
			// and fade over 90 pixels inward.
			event.getGuiGraphics().m_280024_(0, h - band, w, h, inner, outer);
		}
	}
}
