// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;
import java.util.function.Supplier;

/** Reads a value from the fields of a JSON object (the one format the stand-in reads data in). */
public class MapCodec<A> {
	private final Function<JsonObject, A> reader;

	protected MapCodec(Function<JsonObject, A> reader) {
		this.reader = reader;
	}

	public A read(JsonObject fields) {
		return reader.apply(fields);
	}

	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>(fields -> value.get());
	}
}
