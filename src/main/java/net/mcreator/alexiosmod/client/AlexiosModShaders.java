/*
 * Each public method runs as a command handler and returns 1 on success and 0 on failure, and each
 * first checks that Iris and Sodium are loaded. Iris's config is read and written only by
 * reflection through irisConfig and call. applyIris saves that config and then reloads Iris. The
 * state shared between calls lives on disk as the copied shader ZIP and the snapshot properties
 * file. While the snapshot exists, an override is in place that disable can undo. All results and
 * errors reach the player as chat messages through say and fail.
 */
package net.mcreator.alexiosmod.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModList;

/**
 * Reversible /shaders override for Iris and Sodium.
 *
 * AlexiosMod installs its own shader ZIP and keeps a restore snapshot of the player's previous
 * Iris shader selection: /shaders on saves that selection and switches Iris to the AlexiosMod
 * pack; /shaders off restores the saved selection and removes the managed ZIP. If the ZIP cannot
 * be deleted yet, the snapshot and shader selection are still restored immediately.
 */
public final class AlexiosModShaders {
	/**
	 * A classpath path inside the mod jar.
	 */
	private static final String RESOURCE = "/assets/alexiosmod/shaders/AlexiosModOfficialShaders.zip";
	/**
	 * The file name under shaderpacks is also the pack name Iris reports. Comparing against it
	 * tells whether this mod's pack is selected.
	 */
	private static final String MANAGED_PACK = "AlexiosMod-Integrated-Shaders.zip";
	private static final String SAVE_FILE = "alexiosmod-shaders-restore.properties";

	private AlexiosModShaders() {
	}

	/**
	 * A null packName means Iris has no pack selected.
	 */
	private record IrisSelection(String packName, boolean enabled) {
	}

	public static int toggle() {
		if (!dependenciesPresent())
			return 0;
		try {
			IrisSelection current = readIris();
			// Only a managed pack that is selected and enabled counts as on. If the managed pack
			// is selected but shaders are off, toggle calls enable.
			return MANAGED_PACK.equals(current.packName()) && current.enabled() ? disable() : enable();
		} catch (Exception e) {
			fail("Could not read Iris's current shader selection", e);
			return 0;
		}
	}

	public static int status() {
		if (!dependenciesPresent())
			return 0;
		try {
			IrisSelection current = readIris();
			Path snapshot = snapshotPath();
			if (MANAGED_PACK.equals(current.packName()) && current.enabled()) {
				say("Shaders enabled. Use /shaders off to restore your previous selection.");
			} else if (Files.exists(snapshot)) {
				say("Shaders inactive. Use /shaders off to restore your previous selection.");
			} else {
				say(current.enabled() ? "Shader override inactive." : "Shaders disabled.");
			}
			return 1;
		} catch (Exception e) {
			fail("Could not read shader status", e);
			return 0;
		}
	}

	public static int enable() {
		if (!dependenciesPresent())
			return 0;
		// These three values record how far the attempt got, so the catch block undoes only the
		// steps this call actually took.
		IrisSelection original = null;
		boolean attemptedSwitch = false;
		boolean savedNewSnapshot = false;
		try {
			original = readIris();
			if (MANAGED_PACK.equals(original.packName()) && original.enabled()) {
				say("Shaders are already enabled.");
				return 1;
			}
			// The pack is copied first. If the copy fails, no snapshot or selection has changed
			// yet and no rollback runs.
			installBundledPack();
			// Keep an existing snapshot when the AlexiosMod pack is already selected, so the
			// AlexiosMod pack is not saved as the player's original shader.
			if (!MANAGED_PACK.equals(original.packName()) || !Files.exists(snapshotPath())) {
				savePrevious(original);
				savedNewSnapshot = true;
			}
			attemptedSwitch = true;
			applyIris(new IrisSelection(MANAGED_PACK, true));
			// Iris is read again to confirm it kept the selection. A mismatch goes through the
			// same rollback as any other error.
			if (!MANAGED_PACK.equals(readIris().packName()) || !readIris().enabled()) {
				throw new IOException("Iris did not retain the AlexiosMod shader selection");
			}
			say("Shaders enabled. Previous selection saved.");
			return 1;
		} catch (Exception e) {
			// The rollback deletes the snapshot only if this call wrote it. It keeps the ZIP when
			// the original selection already pointed at it.
			if (attemptedSwitch && original != null) {
				try {
					applyIris(original);
					if (savedNewSnapshot)
						Files.deleteIfExists(snapshotPath());
					if (!MANAGED_PACK.equals(original.packName()))
						removeManagedPack();
				} catch (Exception recoveryError) {
					say("Recovery was incomplete; previous shader selection is saved. Try /shaders off.");
				}
			}
			fail("Could not enable shaders", e);
			return 0;
		}
	}

	public static int disable() {
		if (!dependenciesPresent())
			return 0;
		try {
			IrisSelection current = readIris();
			Path snapshot = snapshotPath();
			// The player chose a different pack by hand. Their choice is kept, and only the
			// snapshot and the ZIP are cleared.
			if (!MANAGED_PACK.equals(current.packName())) {
				if (Files.exists(snapshot)) {
					Files.delete(snapshot);
					removeManagedPack();
					say("Shader override cleared. Your manual selection was left unchanged.");
					return 1;
				}
				say("Shaders are already disabled.");
				return 1;
			}

			if (Files.exists(snapshot)) {
				IrisSelection previous = loadPrevious();
				applyIris(previous);
				// The snapshot is deleted before the ZIP removal is tried, so a locked ZIP cannot
				// block a later /shaders on from saving a fresh snapshot.
				Files.delete(snapshot);
				boolean removed = removeManagedPack();
				say("Shaders disabled. Previous selection restored.");
				if (!removed)
					say("Windows is still using the managed ZIP; its copy can be removed after Minecraft closes.");
			} else {
				// With no snapshot there is nothing to restore, so shaders are switched off with
				// no pack selected.
				applyIris(new IrisSelection(null, false));
				removeManagedPack();
				say("Shaders disabled. No previous selection was saved.");
			}
			return 1;
		} catch (Exception e) {
			fail("Could not restore your previous shader selection", e);
			return 0;
		}
	}

	private static boolean dependenciesPresent() {
		if (ModList.get().isLoaded("iris") && ModList.get().isLoaded("sodium"))
			return true;
		say("Requires Iris and Sodium (NeoForge 1.21.1).");
		return false;
	}

	private static Path gameDir() {
		return Minecraft.getInstance().gameDirectory.toPath();
	}

	private static Path managedPackPath() {
		return gameDir().resolve("shaderpacks").resolve(MANAGED_PACK);
	}

	private static Path snapshotPath() {
		return gameDir().resolve("config").resolve(SAVE_FILE);
	}

	/**
	 * The temp file sits in the destination folder so the rename can be atomic, and an existing
	 * managed ZIP is replaced. After a successful move the finally step finds no temp file. After
	 * a failure it removes the partial copy.
	 */
	private static void installBundledPack() throws IOException {
		Path dest = managedPackPath();
		Files.createDirectories(dest.getParent());
		Path tmp = Files.createTempFile(dest.getParent(), "alexios-shaders-", ".zip.tmp");
		try {
			try (InputStream in = AlexiosModShaders.class.getResourceAsStream(RESOURCE)) {
				if (in == null)
					throw new IOException("Shader resource missing from AlexiosMod.jar: " + RESOURCE);
				Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
			}
			try {
				Files.move(tmp, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (AtomicMoveNotSupportedException e) {
				// Fall back to a non-atomic replace.
				Files.move(tmp, dest, StandardCopyOption.REPLACE_EXISTING);
			}
		} finally {
			Files.deleteIfExists(tmp);
		}
	}

	private static boolean removeManagedPack() {
		try {
			// Returns true when the file is already absent or was deleted. An IOException, such as
			// a file still in use, returns false instead of propagating.
			return !Files.exists(managedPackPath()) || Files.deleteIfExists(managedPackPath());
		} catch (IOException e) {
			return false;
		}
	}

	private static void savePrevious(IrisSelection before) throws IOException {
		Path path = snapshotPath();
		Files.createDirectories(path.getParent());
		Properties properties = new Properties();
		// Properties cannot hold null, so no pack is written as an empty string. loadPrevious
		// turns it back into null.
		properties.setProperty("pack", before.packName() == null ? "" : before.packName());
		properties.setProperty("enabled", Boolean.toString(before.enabled()));
		Path tmp = Files.createTempFile(path.getParent(), "alexios-previous-", ".tmp");
		try {
			try (OutputStream out = Files.newOutputStream(tmp)) {
				properties.store(out, "Shader selection before /shaders on. Used by AlexiosMod only.");
			}
			try {
				Files.move(tmp, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (AtomicMoveNotSupportedException e) {
				Files.move(tmp, path, StandardCopyOption.REPLACE_EXISTING);
			}
		} finally {
			Files.deleteIfExists(tmp);
		}
	}

	private static IrisSelection loadPrevious() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(snapshotPath())) {
			properties.load(in);
		}
		// Missing keys read as no pack with shaders disabled.
		String pack = properties.getProperty("pack", "");
		boolean enabled = Boolean.parseBoolean(properties.getProperty("enabled", "false"));
		return new IrisSelection(pack.isEmpty() ? null : pack, enabled);
	}

	/**
	 * Reflection keeps Iris classes out of this class's compile-time dependencies.
	 * getShaderPackName returns an Optional, which is mapped to a nullable name.
	 */
	private static IrisSelection readIris() throws ReflectiveOperationException {
		Object config = irisConfig();
		@SuppressWarnings("unchecked")
		Optional<String> pack = (Optional<String>) call(config, "getShaderPackName");
		boolean enabled = (Boolean) call(config, "areShadersEnabled");
		return new IrisSelection(pack.orElse(null), enabled);
	}

	private static void applyIris(IrisSelection state) throws Exception {
		Object config = irisConfig();
		// The pack name is set before shaders are enabled, so the reload finds both values in the
		// saved config.
		call(config, "setShaderPackName", new Class<?>[] { String.class }, state.packName());
		call(config, "setShadersEnabled", new Class<?>[] { boolean.class }, state.enabled());
		call(config, "save");
		Class<?> iris = Class.forName("net.irisshaders.iris.Iris");
		try {
			// The config is saved above before Iris is reloaded.
			iris.getMethod("reload").invoke(null);
		} catch (InvocationTargetException exception) {
			// The reload's own exception is unwrapped, so callers and fail see Iris's message
			// rather than the reflection wrapper.
			Throwable cause = exception.getCause();
			if (cause instanceof Exception e)
				throw e;
			throw exception;
		}
	}

	private static Object irisConfig() throws ReflectiveOperationException {
		Class<?> iris = Class.forName("net.irisshaders.iris.Iris");
		return iris.getMethod("getIrisConfig").invoke(null);
	}

	private static Object call(Object object, String name) throws ReflectiveOperationException {
		return object.getClass().getMethod(name).invoke(object);
	}

	/**
	 * getMethod matches exact parameter types, so boolean.class is needed for setShadersEnabled.
	 * The boxed value is unboxed by invoke.
	 */
	private static Object call(Object object, String name, Class<?>[] args, Object value) throws ReflectiveOperationException {
		return object.getClass().getMethod(name, args).invoke(object, value);
	}

	private static void say(String message) {
		Minecraft minecraft = Minecraft.getInstance();
		// Without a player, for example on the title screen, the message is dropped.
		if (minecraft.player != null)
			minecraft.player.displayClientMessage(Component.literal("[Shaders] " + message), false);
	}

	private static void fail(String action, Exception e) {
		Throwable cause = e;
		// Peels nested InvocationTargetException layers down to the first real cause. If that
		// cause has no message, its simple class name is shown, such as "NoSuchFileException".
		while (cause instanceof InvocationTargetException wrapped && wrapped.getCause() != null)
			cause = wrapped.getCause();
		String reason = cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
		say(action + ": " + reason);
	}
}
