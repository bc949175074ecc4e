// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** A condition of an advancement: its trigger id and the trigger's conditions, as they are written to data. */
public record Criterion<T>(String trigger, JsonObject conditions) {
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("trigger", trigger);
		json.add("conditions", conditions.deepCopy());
		return json;
	}
}
