// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.minecraft.ChatFormatting;

/** Text with its formatting and appended siblings. */
public class MutableComponent implements Component {
	private final String text;
	private final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		formatting.addAll(List.of(formats));
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(text);
		siblings.forEach(s -> builder.append(s.getString()));
		return builder.toString();
	}

	@Override
	public String toString() {
		return getString();
	}

	private Style style = Style.EMPTY;

	/**
	 * Replaces the style, unlike the game, which merges the given style into the current one.
	 */
	public MutableComponent withStyle(Style style) {
		this.style = style;
		return this;
	}
}
