/*
 * Discards every chicken as soon as it joins a level. There is no side check, so this happens on
 * both client and server levels.
 */
package net.mcreator.alexiosmod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "alexiosmod")
public class ChickenReplacer {
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level world = event.getLevel();
        if (entity.getType() == EntityType.CHICKEN) {
            entity.discard();
        }
    }
}
