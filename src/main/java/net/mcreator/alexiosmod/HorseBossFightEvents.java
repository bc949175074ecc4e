/*
 * Gives each Overworld night one 1 in 100 roll to spawn a zombie rider on a zombie horse near a
 * player. The tick handler derives the day number and time of day, stores the rolled day per
 * dimension in LAST_NIGHT_ROLL and picks a target player. It checks the biome at the player and at
 * a point 18 to 28 blocks away, then passes that point to spawnHorseBoss, which builds, equips,
 * tags and mounts both mobs.
 */
package net.mcreator.alexiosmod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "alexiosmod")
public class HorseBossFightEvents {
    /**
     * Scoreboard tags put on the spawned horse and rider.
     */
    public static final String BOSS_HORSE_TAG = "alexiosmod_horse_boss";
    public static final String BOSS_RIDER_TAG = BOSS_HORSE_TAG + "_rider";

    /**
     * Day number of the last rolled night, per dimension. It is held only in memory, so it starts
     * empty after each restart.
     */
    private static final Map<ResourceKey<Level>, Long> LAST_NIGHT_ROLL = new HashMap<>();

    @SubscribeEvent
    public static void levelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!level.dimension().equals(Level.OVERWORLD)) return;

        // Example: day time 37500 gives day 1 and time of day 13500, which is night. Night runs
        // from 13000 to 22999, and because the day number only changes at 24000, the whole night
        // shares one number and is rolled once.
        long worldTime = level.getDayTime();
        long dayCount = worldTime / 24000L;
        long timeOfDay = worldTime % 24000L;
        boolean isNightTime = timeOfDay >= 13000L && timeOfDay < 23000L;
        if (!isNightTime) return;

        Long lastRolledDay = LAST_NIGHT_ROLL.get(level.dimension());
        if (lastRolledDay != null && lastRolledDay == dayCount) return;
        LAST_NIGHT_ROLL.put(level.dimension(), dayCount);

        // The day is stored before this 1 in 100 check, so a failed roll still uses up the night.
        if (level.random.nextInt(100) != 0) return;

        ServerPlayer target = null;
        // The target is the first listed player who is neither creative nor spectator and stands
        // in an allowed biome.
        for (ServerPlayer player : level.players()) {
            if (player.isCreative() || player.isSpectator()) continue;
            if (!isAllowedBiome(level, player.blockPosition())) continue;
            target = player;
            break;
        }
        if (target == null) return;

        double angle = level.random.nextDouble() * Math.PI * 2.0D;
        double distance = 18.0D + level.random.nextDouble() * 10.0D;
        // X takes the cosine part and Z the sine part of the offset. For angle 0 and distance 20,
        // the column is the target's X plus 20 at the target's Z, and its height is then set on
        // the surface, ignoring leaves.
        int spawnX = BlockPos.containing(target.getX() + Math.cos(angle) * distance, target.getY(), target.getZ()).getX();
        int spawnZ = BlockPos.containing(target.getX(), target.getY(), target.getZ() + Math.sin(angle) * distance).getZ();
        int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnX, spawnZ);
        BlockPos spawnPos = new BlockPos(spawnX, surfaceY, spawnZ);

        if (!isAllowedBiome(level, spawnPos)) return;

        spawnHorseBoss(level, spawnPos.getX() + 0.5D, spawnPos.getY(), spawnPos.getZ() + 0.5D);
    }

    /**
     * Allows the mod's autumn_biome and the vanilla plains, sunflower_plains and meadow. A biome
     * without a key, or from any other namespace, is refused.
     */
    private static boolean isAllowedBiome(ServerLevel level, BlockPos pos) {
        ResourceLocation biomeId = level.getBiome(pos).unwrapKey().map(key -> key.location()).orElse(null);
        if (biomeId == null) return false;

        if (biomeId.equals(ResourceLocation.fromNamespaceAndPath("alexiosmod", "autumn_biome"))) {
            return true;
        }
        if (!"minecraft".equals(biomeId.getNamespace())) {
            return false;
        }

        String path = biomeId.getPath();
        return path.equals("plains") || path.equals("sunflower_plains") || path.equals("meadow");
    }

    /**
     * Does no biome or time check itself. If either entity cannot be created, neither is spawned.
     */
    public static void spawnHorseBoss(ServerLevel level, double x, double y, double z) {
        ZombieHorse horse = EntityType.ZOMBIE_HORSE.create(level);
        Zombie rider = EntityType.ZOMBIE.create(level);
        if (horse == null || rider == null) return;

        horse.moveTo(x, y, z, level.random.nextFloat() * 360.0F, 0.0F);
        horse.addTag(BOSS_HORSE_TAG);
        horse.setPersistenceRequired();
        horse.setTamed(true);
        horse.getInventory().setItem(0, ItemStack.EMPTY);
        horse.getBodyArmorAccess().setItem(0, ItemStack.EMPTY);
        horse.setHealth(horse.getMaxHealth());

        rider.moveTo(x, y, z, horse.getYRot(), 0.0F);
        rider.addTag(BOSS_RIDER_TAG);
        rider.setPersistenceRequired();

        rider.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
        rider.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
        rider.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
        rider.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.LEATHER_CHESTPLATE));
        rider.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.LEATHER_LEGGINGS));
        rider.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.LEATHER_BOOTS));

        // Max health is set before health because setHealth clamps to the current maximum. Attack
        // damage base becomes 1.0.
        AttributeInstance maxHealth = rider.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) {
            maxHealth.setBaseValue(28.0D);
            rider.setHealth(28.0F);
        }
        AttributeInstance attackDamage = rider.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.setBaseValue(1.0D);
        }

        rider.setDropChance(EquipmentSlot.MAINHAND, 0.08F);
        rider.setDropChance(EquipmentSlot.OFFHAND, 0.03F);
        rider.setDropChance(EquipmentSlot.HEAD, 0.05F);
        rider.setDropChance(EquipmentSlot.CHEST, 0.05F);
        rider.setDropChance(EquipmentSlot.LEGS, 0.05F);
        rider.setDropChance(EquipmentSlot.FEET, 0.05F);

        // Both mobs are in the level before the rider mounts, and startRiding with true forces the
        // mount.
        level.addFreshEntity(horse);
        level.addFreshEntity(rider);
        rider.startRiding(horse, true);
    }
}
