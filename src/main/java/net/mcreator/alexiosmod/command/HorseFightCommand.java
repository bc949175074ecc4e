/*
 * Adds an operator command that spawns a zombie riding a zombie horse a few blocks ahead of the
 * player who runs it. The command works out the spawn point from the player's look direction and
 * hands it to a helper. The helper builds and tags both mobs, makes them persistent, gives the
 * zombie gear and stronger stats, adds both to the world and then mounts the zombie. Nothing is
 * spawned if either entity cannot be created.
 */
package net.mcreator.alexiosmod.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class HorseFightCommand {
    /**
     * These tags mark the spawned horse and rider so that other code can pick them out by tag.
     */
    private static final String BOSS_HORSE_TAG = "alexiosmod_horse_boss";
    private static final String BOSS_RIDER_TAG = "alexiosmod_horse_boss_rider";

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("horsefight")
                .requires(source -> source.getEntity() instanceof ServerPlayer && source.hasPermission(2))
                .executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    ServerPlayer player = src.getPlayerOrException();
                    ServerLevel serverLevel = player.serverLevel();

                    // Spawn ~5 blocks in front of the player
                    double x = player.getX() + player.getLookAngle().x * 5;
                    // Only the horizontal look components are used and y is kept as is; looking
                    // due east, with a look vector of (1, 0, 0), puts the spawn at x + 5 at the
                    // same height.
                    double y = player.getY();
                    double z = player.getZ() + player.getLookAngle().z * 5;

                    spawnHorseFight(serverLevel, x, y, z);

                    src.sendSuccess(() -> Component.literal("Spawned the Zombie Horse Rider!"), false);
                    return 1;
                })
        );
    }

    private static void spawnHorseFight(ServerLevel level, double x, double y, double z) {
        ZombieHorse horse = EntityType.ZOMBIE_HORSE.create(level);
        // If the horse cannot be created, the method returns before anything has been added to the
        // world.
        if (horse == null) return;

        horse.moveTo(x, y, z, 0.0F, 0.0F);
        horse.addTag(BOSS_HORSE_TAG);
        horse.setPersistenceRequired();
        // The horse is marked as tamed, which is the state a rider normally needs to control it.
        horse.setTamed(true);
        
        // Empty saddle slot
        horse.getInventory().setItem(0, ItemStack.EMPTY);
        horse.getBodyArmorAccess().setItem(0, ItemStack.EMPTY); // Armor slot
        
        // Current health is set to whatever the maximum is now, so the horse starts at full
        // health.
        horse.setHealth(horse.getMaxHealth());

        Zombie zombie = EntityType.ZOMBIE.create(level);
        // At this point the horse exists but has not been added to the level, so returning here
        // leaves the world unchanged.
        if (zombie == null) return;
        
        zombie.moveTo(x, y, z, 0.0F, 0.0F);
        zombie.addTag(BOSS_RIDER_TAG);
        zombie.setPersistenceRequired();
        
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
        zombie.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.LEATHER_CHESTPLATE));
        zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.LEATHER_LEGGINGS));
        zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.LEATHER_BOOTS));
        
        // Both attributes are checked for null before use. Raising the base maximum health does
        // not raise current health, so setHealth(30) fills it to the new cap.
        if (zombie.getAttribute(Attributes.MAX_HEALTH) != null) {
            zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30.0D);
            zombie.setHealth(30.0F);
        }
        if (zombie.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
            zombie.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(7.0D);
        }

        // The weapon drops 10% of the time and the other pieces 5% each, which keeps most of the
        // gear from dropping.
        zombie.setDropChance(EquipmentSlot.MAINHAND, 0.1f);
        zombie.setDropChance(EquipmentSlot.OFFHAND, 0.05f);
        zombie.setDropChance(EquipmentSlot.HEAD, 0.05f);
        zombie.setDropChance(EquipmentSlot.CHEST, 0.05f);
        zombie.setDropChance(EquipmentSlot.LEGS, 0.05f);
        zombie.setDropChance(EquipmentSlot.FEET, 0.05f);

        // Both mobs are added to the level before mounting so that the ride links two entities
        // that are already in the world.
        level.addFreshEntity(horse);
        level.addFreshEntity(zombie);
        
        // The true flag forces the mount and skips the usual checks on whether the zombie may
        // ride.
        zombie.startRiding(horse, true);
    }
}
