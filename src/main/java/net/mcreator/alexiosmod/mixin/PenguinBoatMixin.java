/*
 * Scales a boat's 0.04F constant in controlBoat by 1.5 while a player and a penguin ride together,
 * re-checking the passengers on each call.
 */
package net.mcreator.alexiosmod.mixin;

import net.mcreator.alexiosmod.entity.PenguinEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Boat.class)
public abstract class PenguinBoatMixin {

    /**
     * Applies to every 0.04F literal in controlBoat. With both rider kinds it becomes 0.04 * 1.5 =
     * 0.06; any other mix of passengers keeps 0.04.
     */
    @ModifyConstant(method = "controlBoat", constant = @Constant(floatValue = 0.04F))
    private float alexiosmod$penguinBoatSpeed(float original) {
        Boat boat = (Boat) (Object) this;
        boolean hasPlayer = false;
        boolean hasPenguin = false;
        for (Entity passenger : boat.getPassengers()) {
            if (passenger instanceof Player) {
                hasPlayer = true;
            }
            if (passenger instanceof PenguinEntity) {
                hasPenguin = true;
            }
        }
        if (hasPlayer && hasPenguin) {
            return original * 1.5F;
        }
        return original;
    }
}
