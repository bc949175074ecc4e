/*
 * Adds squid ink clouds on the server. When a glow squid or an ordinary squid takes positive
 * damage, a particle burst is sent and a cloud is recorded. Each server level tick then re-emits
 * particles at clouds in that level and applies an effect to players inside them. Glow squid
 * clouds are white and give an effect at amplifier 1, while ordinary squid clouds are dark and
 * give blindness. onLivingHurt fills the shared CLOUDS list, onLevelTick expires and reads it, and
 * server start empties it.
 */
package net.mcreator.alexiosmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GlowSquidInk {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new GlowSquidInk();
	}

	@Mod.EventBusSubscriber
	private static class GlowSquidInkForgeBusEvents {

		/**
		 * Cloud lifetime in game-time ticks, added to the hurt level's game time.
		 */
		private static final int INK_LIFETIME_TICKS = 80; // 4s
		/**
		 * Horizontal half-width of the effect box; the vertical half-height is fixed at 1.2 in
		 * onLevelTick.
		 */
		private static final double INK_RADIUS = 2.6D;

		/**
		 * One list shared by all levels. Each cloud records its dimension, and entries are
		 * removed by onLevelTick or cleared when a server starts.
		 */
		private static final List<InkCloud> CLOUDS = new ArrayList<>();

		private enum InkType {
			WHITE_GLOW,
			BLACK_NORMAL
		}

		/**
		 * Record of one cloud, with position, dimension and expiry fixed at creation.
		 */
		private static class InkCloud {
			final ResourceKey<Level> dimension;
			final Vec3 pos;
			final long expireTime;
			final InkType type;

			InkCloud(ResourceKey<Level> dimension, Vec3 pos, long expireTime, InkType type) {
				this.dimension = dimension;
				this.pos = pos;
				this.expireTime = expireTime;
				this.type = type;
			}
		}

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
			// Emptied at server start so clouds from a previous server session do not carry over.
			CLOUDS.clear();
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event) {
			if (event == null || event.getEntity() == null)
				return;
			// Runs only when the hurt entity is in a server level; the binding supplies the level
			// used for particles and game time.
			if (!(event.getEntity().m_9236_() instanceof ServerLevel serverLevel))
				return;

			float amount = event.getAmount();
			if (amount <= 0)
				return;

			// Only trigger for vanilla GLOW_SQUID and SQUID
			EntityType<?> type = event.getEntity().m_6095_();
			boolean isGlow = (type == EntityType.f_147034_);
			boolean isNormal = (type == EntityType.f_20480_);
			if (!isGlow && !isNormal)
				return;

			// Spawn ink cloud at mob center and register cloud
			Vec3 pos = event.getEntity().m_20182_();
			long now = serverLevel.m_46467_();
			if (isGlow) {
				DustParticleOptions whiteInk = new DustParticleOptions(new Vector3f(1.0f, 1.0f, 1.0f), 1.8F);
				// Sends 160 particles spread up to 0.6 blocks horizontally and 0.45 vertically
				// around the mob's mid-height.
				serverLevel.m_8767_(
						whiteInk,
						pos.f_82479_,
						pos.f_82480_ + event.getEntity().m_20206_() * 0.5,
						pos.f_82481_,
						160,
						0.6D,
						0.45D,
						0.6D,
						0.06D);
				// Each qualifying hit adds its own cloud, so a squid hit three times leaves three
				// overlapping clouds. A hit at game time 1000 gives expireTime 1080.
				CLOUDS.add(new InkCloud(serverLevel.m_46472_(), new Vec3(pos.f_82479_, pos.f_82480_ + 0.2, pos.f_82481_),
						now + INK_LIFETIME_TICKS, InkType.WHITE_GLOW));
			} else {
				DustParticleOptions blackInk = new DustParticleOptions(new Vector3f(0.05f, 0.05f, 0.05f), 1.8F);
				serverLevel.m_8767_(
						blackInk,
						pos.f_82479_,
						pos.f_82480_ + event.getEntity().m_20206_() * 0.5,
						pos.f_82481_,
						160,
						0.6D,
						0.45D,
						0.6D,
						0.06D);
				CLOUDS.add(new InkCloud(serverLevel.m_46472_(), new Vec3(pos.f_82479_, pos.f_82480_ + 0.2, pos.f_82481_),
						now + INK_LIFETIME_TICKS, InkType.BLACK_NORMAL));
			}
		}

		@SubscribeEvent
		public static void onLevelTick(TickEvent.LevelTickEvent event) {
			if (event == null || event.level == null)
				return;
			if (event.level.m_5776_())
				return;
			if (event.phase != TickEvent.Phase.END)
				return;
			if (!(event.level instanceof ServerLevel serverLevel))
				return;

			long now = serverLevel.m_46467_();
			ResourceKey<Level> dim = serverLevel.m_46472_();
			// Walks backwards so removing index i does not shift entries not yet visited.
			for (int i = CLOUDS.size() - 1; i >= 0; i--) {
				InkCloud cloud = CLOUDS.get(i);
				// Expiry runs before the dimension filter, so any ticking server level can remove
				// a stale cloud. A cloud is kept through the tick where time equals expireTime and
				// removed on the next.
				if (now > cloud.expireTime) {
					CLOUDS.remove(i);
					continue;
				}
				// Clouds from other dimensions are left for their own level's tick.
				if (!cloud.dimension.equals(dim))
					continue;
				int count;
				DustParticleOptions lingerParticle;
				if (cloud.type == InkType.WHITE_GLOW) {
					lingerParticle = new DustParticleOptions(new Vector3f(1.0f, 1.0f, 1.0f), 1.2F);
					count = 15;
				} else {
					lingerParticle = new DustParticleOptions(new Vector3f(0.05f, 0.05f, 0.05f), 1.2F);
					count = 15;
				}
				serverLevel.m_8767_(
						lingerParticle,
						cloud.pos.f_82479_,
						cloud.pos.f_82480_,
						cloud.pos.f_82481_,
						count,
						0.45D,
						0.3D,
						0.45D,
						0.01D);
				// The effect area is 5.2 blocks wide on x and z and 2.4 tall, centred on the
				// cloud.
				AABB area = new AABB(
						cloud.pos.f_82479_ - INK_RADIUS,
						cloud.pos.f_82480_ - 1.2,
						cloud.pos.f_82481_ - INK_RADIUS,
						cloud.pos.f_82479_ + INK_RADIUS,
						cloud.pos.f_82480_ + 1.2,
						cloud.pos.f_82481_ + INK_RADIUS);
				List<Player> players = serverLevel
						.m_45976_(Player.class, area);
				// For both types the effect lasts 60 ticks, is ambient, and hides its particles
				// and icon. Because it is reapplied every tick inside the cloud, it keeps running
				// up to 60 ticks after the player leaves or the cloud expires.
				for (Player player : players) {
					if (cloud.type == InkType.WHITE_GLOW) {
						player.m_7292_(new MobEffectInstance(
								MobEffects.f_19611_,
								60,
								1,
								true,
								false,
								false));
					} else {
						// Blindness
						player.m_7292_(new MobEffectInstance(
								MobEffects.f_19610_,
								60,
								0,
								true,
								false,
								false));
					}
				}
			}
		}
	}
}
