// Stand-in for the host (NeoForge 21.1 and its FML): plain working code, not the real loader.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;
}
