// Part of the stand-in for the host (NeoForge's FML mixin support), not the real host.
package net.neoforged.fml.loading.mixin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Java agent ({@code -javaagent:alexiosmod-stubs-1.0.jar}) that boots Mixin with
 * {@link StandInMixinService}, registers the mixin configs the mods name and applies them to classes
 * as they load.
 */
public final class MixinAgent {
    /** A {@code config="..."} line of a {@code [[mixins]]} table in a mod's neoforge.mods.toml. */
    private static final java.util.regex.Pattern CONFIG = java.util.regex.Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");

    /** Classes of the JDK and of the libraries doing the transforming are never passed on. */
    private static final String[] SKIPPED = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.",
        "com.llamalad7.", "org.apache.", "com.google.", "org.junit.", "org.slf4j.",
        "net.neoforged.fml.loading.mixin."
    };

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // The mod's mixins use plain (Mojang) names and ship no refmap: don't look for one.
        if (System.getProperty("mixin.env.disableRefMap") == null) {
            System.setProperty("mixin.env.disableRefMap", "true");
        }
        MixinBootstrap.init();
        // The transformer must exist before MixinExtras starts: it registers its extension on it.
        if (StandInMixinService.transformerFactory() == null) {
            throw new IllegalStateException("Mixin did not offer a transformer factory to StandInMixinService");
        }
        IMixinTransformer transformer = StandInMixinService.transformerFactory().createTransformer();
        MixinExtrasBootstrap.init();
        // As FML does: each mod's META-INF/neoforge.mods.toml names its mixin configs in [[mixins]] tables.
        for (java.net.URL toml : java.util.Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            String table = "";
            try (java.io.InputStream in = toml.openStream()) {
                for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).strip().split("\\s*\\R\\s*")) {
                    java.util.regex.Matcher config = CONFIG.matcher(line);
                    if (line.startsWith("["))
                        table = line;
                    else if (table.equals("[[mixins]]") && config.matches())
                        Mixins.addConfiguration(config.group(1));
                }
            }
        }

        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        // Classes Mixin generates (copies of a mixin's nested classes) are defined next to their target.
        instrumentation.redefineModule(ClassLoader.class.getModule(), java.util.Set.of(), java.util.Map.of(),
                java.util.Map.of("java.lang", java.util.Set.of(MixinAgent.class.getModule())), java.util.Set.of(), java.util.Map.of());
        instrumentation.addTransformer(new Transformer(transformer));
    }

    private static final class Transformer implements ClassFileTransformer {
        /** The names Mixin gives the classes it generates from a mixin's nested classes: Outer$Inner$uuid. */
        private static final java.util.regex.Pattern GENERATED = java.util.regex.Pattern.compile(".+\\$[0-9a-f]{32}");
        private final IMixinTransformer transformer;
        private final java.util.Set<String> generated = java.util.concurrent.ConcurrentHashMap.newKeySet();

        Transformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || internalName == null || redefined != null) {
                return null;
            }
            String name = internalName.replace('/', '.');
            for (String prefix : SKIPPED) {
                if (name.startsWith(prefix)) {
                    return null;
                }
            }
            try {
                byte[] result = transformer.transformClassBytes(name, name, bytes);
                if (result == bytes) {
                    return null; // same array back: untouched
                }
                defineGenerated(loader, result);
                return result;
            } catch (Throwable t) {
                System.err.println("[alexiosmod stand-in] Mixin failed to transform " + name + ":");
                t.printStackTrace();
                return null;
            }
        }

        /** Defines, in the loader of a transformed class, the generated classes it names (as FML's class loader would on demand). */
        private void defineGenerated(ClassLoader loader, byte[] bytes) throws Exception {
            org.objectweb.asm.ClassReader reader = new org.objectweb.asm.ClassReader(bytes);
            char[] buffer = new char[reader.getMaxStringLength()];
            for (int i = 1; i < reader.getItemCount(); i++) {
                int offset = reader.getItem(i);
                if (offset <= 0 || bytes[offset - 1] != 7) { // CONSTANT_Class entries only
                    continue;
                }
                String name = reader.readUTF8(offset, buffer).replace('/', '.');
                if (!GENERATED.matcher(name).matches() || !generated.add(name)) {
                    continue;
                }
                byte[] generatedBytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                if (generatedBytes == null) {
                    generated.remove(name);
                    continue;
                }
                defineGenerated(loader, generatedBytes);
                Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
                define.setAccessible(true);
                define.invoke(loader, name, generatedBytes, 0, generatedBytes.length);
            }
        }
    }
}
