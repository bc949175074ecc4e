// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.world.level.biome;

/** A biome: its temperature, whether it has precipitation and its colours (no features: a level only records which biome is where). */
public final class Biome {

	private final float baseTemperature;
	private boolean hasPrecipitation = true;
	// The colours its effects name (grass may be left to the climate).
	private Integer grassColorOverride;
	private int waterColor = 0x3F76E4;

	public Biome() {
		this(0.8F);
	}

	/** A biome of this temperature (0.8 plains, below 0.15 snowy). */
	public Biome(float baseTemperature) {
		this.baseTemperature = baseTemperature;
	}

	/** A biome as data holds it (worldgen/biome/<id>.json): the stand-in reads its temperature, precipitation and the grass and water colours of its effects. */
	public static Biome fromJson(com.google.gson.JsonObject json) {
		Biome biome = new Biome(json.get("temperature").getAsFloat());
		biome.hasPrecipitation = json.get("has_precipitation").getAsBoolean();
		com.google.gson.JsonObject effects = json.has("effects") ? json.getAsJsonObject("effects") : new com.google.gson.JsonObject();
		biome.grassColorOverride = effects.has("grass_color") ? effects.get("grass_color").getAsInt() : null;
		biome.waterColor = effects.has("water_color") ? effects.get("water_color").getAsInt() : biome.waterColor;
		return biome;
	}

	public float getBaseTemperature() {
		return baseTemperature;
	}

	// Climate and colours (client helper): precipitation falls as snow where the temperature is below 0.15.
	public enum Precipitation {
		NONE, RAIN, SNOW
	}

	public boolean hasPrecipitation() {
		return hasPrecipitation;
	}

	/** The temperature at a position: the base, colder by 0.05 for each 40 blocks above y 80. */
	public float getTemperature(net.minecraft.core.BlockPos pos) {
		return pos.getY() > 80 ? baseTemperature - (pos.getY() - 80) * 0.05F / 40.0F : baseTemperature;
	}

	public boolean coldEnoughToSnow(net.minecraft.core.BlockPos pos) {
		return getTemperature(pos) < 0.15F;
	}

	public Precipitation getPrecipitationAt(net.minecraft.core.BlockPos pos) {
		if (!hasPrecipitation())
			return Precipitation.NONE;
		return coldEnoughToSnow(pos) ? Precipitation.SNOW : Precipitation.RAIN;
	}

	public int getGrassColor(double x, double z) {
		return grassColorOverride != null ? grassColorOverride : coldEnoughToSnow(net.minecraft.core.BlockPos.ZERO) ? 0x80B497 : 0x91BD59;
	}

	public int getWaterColor() {
		return waterColor;
	}

	public int getWaterFogColor() {
		return 0x050533;
	}
}
