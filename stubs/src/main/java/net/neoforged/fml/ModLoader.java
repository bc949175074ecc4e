// Stand-in for the host (NeoForge 21.1 FML): plain working code, not the real loader.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Does FML's part for the mods on the class path: finds each mod by its META-INF/neoforge.mods.toml, scans its
 * classes for @Mod and @EventBusSubscriber, builds each mod with its own mod bus, registers the subscribers on
 * the bus and side they name, then fires the registry and setup events on the mod buses.
 */
public final class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	/**
	 * The side is fixed to the client here, so client-only and both-side subscribers register and
	 * server-only ones never do; FML uses the side the game launched as.
	 */
	private static final Dist DIST = Dist.CLIENT;
	private static final List<ModContainer> MODS = new ArrayList<>();
	private static boolean loaded;

	private ModLoader() {
	}

	/** Loads every mod once; extra ids stand for mods installed beside them that bring no code here (such as Iris). */
	public static synchronized void loadMods(String... extraModIds) {
		for (String id : extraModIds)
			ModList.get().add(id);
		if (loaded)
			return;
		loaded = true;
		Bootstrap.bootStrap();
		try {
			for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				loadMod(toml);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to load mods", e);
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRY.stream().toList())
			postModEvent(new RegisterEvent(registry.key(), registry));
		net.minecraft.server.ReloadableServerResources.load();
		postModEvent(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
		postModEvent(new net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent());
		postModEvent(new FMLCommonSetupEvent());
		postModEvent(new FMLClientSetupEvent());
		postModEvent(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
		postModEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
		postModEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
		// Trade tables through the trade events (NeoForge does this as the server starts), then every creative tab's contents.
		net.neoforged.neoforge.common.VillagerTradingManager.loadTrades();
		net.minecraft.world.item.CreativeModeTabs.tryRebuildTabContents(true, net.minecraft.server.ReloadableServerResources.registryAccess());
	}

	/** Sets whether a mod without code here counts as installed. */
	public static void setInstalled(String modId, boolean installed) {
		if (installed)
			ModList.get().add(modId);
		else
			ModList.get().remove(modId);
	}

	public static void postModEvent(Event event) {
		MODS.forEach(mod -> mod.getEventBus().post(event));
	}

	private static void loadMod(URL toml) throws IOException, ReflectiveOperationException {
		String text;
		try (InputStream in = toml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher matcher = MOD_ID.matcher(text);
		// Only the first modId in the file is taken here; FML loads every mod entry a mods.toml
		// lists.
		if (!matcher.find())
			return;
		String modId = matcher.group(1);
		ModList.get().add(modId);
		IEventBus modBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer(modId, modBus);
		MODS.add(container);
		List<ScannedClass> scanned = scan(toml);
		for (ScannedClass c : scanned)
			if (c.modId != null)
				construct(Class.forName(c.name), modBus, container);
		for (ScannedClass c : scanned) {
			if (!c.subscriber || !c.dists.contains(DIST.name()))
				continue;
			("MOD".equals(c.bus) ? modBus : NeoForge.EVENT_BUS).register(Class.forName(c.name));
		}
	}

	private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws ReflectiveOperationException {
		// Takes the first public constructor here; FML rejects a mod class that has more than one.
		var constructor = modClass.getConstructors()[0];
		Object[] args = new Object[constructor.getParameterCount()];
		Class<?>[] types = constructor.getParameterTypes();
		for (int i = 0; i < args.length; i++)
			args[i] = types[i] == IEventBus.class ? modBus : types[i] == ModContainer.class ? container : DIST;
		constructor.newInstance(args);
	}

	private static List<ScannedClass> scan(URL toml) throws IOException {
		String url = toml.toString();
		String rootUrl = url.substring(0, url.length() - "META-INF/neoforge.mods.toml".length());
		List<ScannedClass> result = new ArrayList<>();
		if (rootUrl.startsWith("jar:")) {
			try (FileSystem fs = FileSystems.newFileSystem(java.net.URI.create(rootUrl.substring(0, rootUrl.indexOf("!/") + 2)), Map.of())) {
				scanTree(fs.getPath("/"), result);
			}
		} else {
			scanTree(Path.of(java.net.URI.create(rootUrl)), result);
		}
		return result;
	}

	private static void scanTree(Path root, List<ScannedClass> result) throws IOException {
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
				ScannedClass c = new ScannedClass();
				new ClassReader(Files.readAllBytes(file)).accept(c, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
				if (c.modId != null || c.subscriber)
					result.add(c);
			}
		}
	}

	/** What the scan reads of one class: its name and its @Mod and @EventBusSubscriber values. */
	private static final class ScannedClass extends ClassVisitor {
		String name;
		String modId;
		boolean subscriber;
		String bus = "GAME";
		List<String> dists = new ArrayList<>(List.of("CLIENT", "DEDICATED_SERVER"));

		ScannedClass() {
			super(Opcodes.ASM9);
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			this.name = name.replace('/', '.');
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			if (descriptor.equals("Lnet/neoforged/fml/common/Mod;"))
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override
					public void visit(String key, Object value) {
						modId = (String) value;
					}
				};
			if (!descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;"))
				return null;
			subscriber = true;
			// Only enum values are read, so the annotation's modid is ignored and the class
			// registers with the mod whose file holds it, where FML goes by that modid.
			return new AnnotationVisitor(Opcodes.ASM9) {
				@Override
				public void visitEnum(String key, String enumDescriptor, String value) {
					bus = value;
				}

				@Override
				public AnnotationVisitor visitArray(String key) {
					dists.clear();
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public void visitEnum(String k, String enumDescriptor, String value) {
							dists.add(value);
						}
					};
				}
			};
		}
	}
}
