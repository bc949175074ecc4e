// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): plain working code, not the real game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoader;

/**
 * Starts the game: loads the mods, opens a single-player world with one operator player, then runs each line typed
 * on standard input as that player's command while the game ticks twenty times a second. Options: --gameDir DIR
 * (default "run"), --iris (Iris and Sodium count as installed).
 */
public class Main {
	private static final String END = new String("end of input");

	public static void main(String[] args) throws Exception {
		File gameDir = new File("run");
		boolean iris = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--gameDir"))
				gameDir = new File(args[++i]);
			else if (args[i].equals("--iris"))
				iris = true;
		}
		gameDir.mkdirs();
		if (iris)
			ModLoader.loadMods("iris", "sodium");
		else
			ModLoader.loadMods();
		Minecraft minecraft = new Minecraft(gameDir);
		minecraft.startSingleplayer("Player");
		System.out.println("Single-player world ready. Each line typed runs as a command; stop quits.");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		}, "Console");
		reader.setDaemon(true);
		reader.start();
		while (true) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			if (line == END || "stop".equals(line) || "/stop".equals(line))
				break;
			if (line != null && !line.isBlank()) {
				System.out.println("> " + line);
				minecraft.runCommand(line.trim());
			}
			minecraft.tick();
		}
		System.out.println("Stopping the game.");
		System.exit(0);
	}
}
