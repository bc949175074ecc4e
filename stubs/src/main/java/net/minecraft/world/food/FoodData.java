// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.food;

/** A player's hunger (0-20) and saturation (never above hunger). */
public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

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
