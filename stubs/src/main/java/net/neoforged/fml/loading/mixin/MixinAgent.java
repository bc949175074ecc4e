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
 * {@link StandInMixinService}, registers the mod's mixin config and applies it to classes
 * as they load.
 */
public final class MixinAgent {
    public static final String CONFIG = "alexiosmod.mixins.json";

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
        // The config is read as a resource at the root of the (system) class path.
        String config = args == null || args.isBlank() ? CONFIG : args.trim();
        if (ClassLoader.getSystemResource(config) != null) {
            Mixins.addConfiguration(config);
        } else {
            System.err.println("[alexiosmod stand-in] WARNING: mixin config " + config
                    + " is not on the class path; no mixins will be applied.");
        }

        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.addTransformer(new Transformer(transformer));
    }

    private static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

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
                return result == bytes ? null : result; // same array back: untouched
            } catch (Throwable t) {
                System.err.println("[alexiosmod stand-in] Mixin failed to transform " + name + ":");
                t.printStackTrace();
                return null;
            }
        }
    }
}
