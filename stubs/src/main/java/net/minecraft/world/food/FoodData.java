// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.food;

/** A player's hunger (0-20) and saturation (never above hunger). */
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;
	private int tickTimer;

	/**
	 * A server tick of the player's hunger: exhaustion past 4 costs saturation, then food; a hurt player heals by
	 * natural regeneration, fast while full with saturation, slowly from 18 food (the stand-in has no starving).
	 */
	public void tick(net.minecraft.world.entity.player.Player player) {
		if (exhaustionLevel > 4.0F) {
			exhaustionLevel -= 4.0F;
			if (saturationLevel > 0.0F)
				saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
			else
				foodLevel = Math.max(foodLevel - 1, 0);
		}
		boolean hurt = player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth();
		int every = hurt && saturationLevel > 0.0F && foodLevel >= 20 ? 10 : hurt && foodLevel >= 18 ? 80 : 0;
		if (every == 0)
			tickTimer = 0;
		else if (++tickTimer >= every) {
			float spent = every == 10 ? Math.min(saturationLevel, 6.0F) : 6.0F;
			player.heal(every == 10 ? spent / 6.0F : 1.0F);
			exhaustionLevel = Math.min(exhaustionLevel + spent, 40.0F);
			tickTimer = 0;
		}
	}

	public void eat(int nutrition, float saturation) {
		foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
		saturationLevel = Math.max(0.0F, Math.min(saturationLevel + saturation, foodLevel));
	}

	public void eat(FoodProperties food) {
		eat(food.nutrition(), food.saturation());
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}
}
