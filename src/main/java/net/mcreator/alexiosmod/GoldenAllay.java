/*
 * Gives each allay a one-time random "golden" flag on the server and shows golden allays with
 * their own texture on the client. The flag is kept in the entity's persistent data, set when an
 * allay finishes spawning, joins a level, or starts being tracked by a player. On tracking, the
 * flag is sent to that player as a SyncGoldenAllayPacket. On the client, the packet records the
 * flag by entity id in ClientState, and the allay renderer reads it to pick a texture. The packet
 * type is registered on CHANNEL during common setup, which must happen before any send.
 */
package net.mcreator.alexiosmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.AllayRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GoldenAllay {
    private static final String MODID = "alexiosmod";
    /**
     * Both keys start with the mod id so they stay apart from other entries in the entity's
     * persistent tag.
     */
    private static final String KEY_CHECKED = MODID + "_golden_checked";
    private static final String KEY_GOLDEN = MODID + "_golden";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The three lambdas report the version "1" and accept a peer only when it reports exactly the
     * same string.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "golden_allay_sync"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Each registration takes the next id, so the one message here gets id 0; both sides must
     * register in the same order for the ids to agree.
     */
    private static int packetId = 0;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        CHANNEL.registerMessage(
                packetId++,
                SyncGoldenAllayPacket.class,
                SyncGoldenAllayPacket::encode,
                SyncGoldenAllayPacket::decode,
                SyncGoldenAllayPacket::handle
        );
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class GoldenAllayForgeEvents {
        @SubscribeEvent
        public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
            Mob mob = event.getEntity();
            if (!(mob instanceof Allay))
                return;
            Level level = mob.m_9236_();
            // Both spawn hooks return before rolling when the level's f_46443_ flag is set.
            if (level.f_46443_)
                return;
            // FinalizeSpawn and EntityJoinLevel can both reach the same allay, and the KEY_CHECKED
            // guard keeps the second call from rolling again.
            ensureGoldenState(mob);
        }

        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            if (event.getLevel().f_46443_)
                return;
            Entity e = event.getEntity();
            if (!(e instanceof Allay))
                return;
            ensureGoldenState(e);
        }

        @SubscribeEvent
        public static void onStartTracking(PlayerEvent.StartTracking event) {
            if (!(event.getTarget() instanceof Allay))
                return;
            // Only a ServerPlayer gets a packet, and a new one is sent each time a player starts
            // tracking the allay.
            if (event.getEntity() instanceof ServerPlayer player) {
                Entity e = event.getTarget();
                // The state is ensured before sending, so an allay tracked before either spawn
                // hook ran still gets a roll instead of an unset KEY_GOLDEN.
                ensureGoldenState(e);
                sendToPlayer(player, e);
            }
        }

        // rolled once per allay: 20% chance to be golden, stored in its persistent data
        private static void ensureGoldenState(Entity e) {
            CompoundTag data = e.getPersistentData();
            if (data.m_128471_(KEY_CHECKED))
                return;
            // KEY_CHECKED is written before the roll, so every later call returns at the guard and
            // the outcome never changes.
            data.m_128379_(KEY_CHECKED, true);
            // The comparison is strict, so a draw of 0.15 gives golden and a draw of exactly 0.2
            // does not.
            boolean golden = e.m_9236_().m_213780_().m_188501_() < 0.2f;
            data.m_128379_(KEY_GOLDEN, golden);
        }

        private static void sendToPlayer(ServerPlayer player, Entity e) {
            boolean golden = e.getPersistentData().m_128471_(KEY_GOLDEN);
            // The packet carries the m_19879_ value, which ClientState later uses as its map key.
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncGoldenAllayPacket(e.m_19879_(), golden));
        }
    }

    public static class SyncGoldenAllayPacket {
        private final int entityId;
        private final boolean golden;

        public SyncGoldenAllayPacket(int entityId, boolean golden) {
            this.entityId = entityId;
            this.golden = golden;
        }

        /**
         * The field order here (int, then boolean) must match the read order in decode.
         */
        public static void encode(SyncGoldenAllayPacket msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.entityId);
            buf.writeBoolean(msg.golden);
        }

        public static SyncGoldenAllayPacket decode(FriendlyByteBuf buf) {
            return new SyncGoldenAllayPacket(buf.readInt(), buf.readBoolean());
        }

        public static void handle(SyncGoldenAllayPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
            NetworkEvent.Context ctx = ctxSupplier.get();
            // enqueueWork moves the update onto the main thread, and DistExecutor runs the
            // ClientState call only on the client, where that class exists.
            ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientState.set(msg.entityId, msg.golden)));
            ctx.setPacketHandled(true);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientState {
        /**
         * A concurrent map is used because set and isGolden may run on different threads. Entries
         * are only added or overwritten, never removed.
         */
        private static final Map<Integer, Boolean> GOLD = new ConcurrentHashMap<>();

        static void set(int entityId, boolean golden) {
            GOLD.put(entityId, golden);
        }

        static boolean isGolden(Entity e) {
            Boolean v = GOLD.get(e.m_19879_());
            // An id with no entry counts as not golden, so an allay renders normally until its
            // packet arrives.
            return v != null && v;
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class GoldenAllayClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // This replaces the renderer for this entity type with the golden-aware subclass
            // below.
            event.registerEntityRenderer(EntityType.f_217014_, GoldenAllayRenderer::new);
        }

        private static class GoldenAllayRenderer extends AllayRenderer {
            private static final ResourceLocation G_ALLAY_TEXTURE = new ResourceLocation(MODID, "textures/entities/g_allay.png");

            public GoldenAllayRenderer(EntityRendererProvider.Context context) {
                super(context);
            }

            @Override
            public ResourceLocation m_5478_(Allay entity) {
                // Non-golden allays fall through to the texture chosen by AllayRenderer.
                if (ClientState.isGolden(entity))
                    return G_ALLAY_TEXTURE;
                return super.m_5478_(entity);
            }
        }
    }
}
