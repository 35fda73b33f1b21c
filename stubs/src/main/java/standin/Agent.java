// Stand-in loader, not Fabric Loader: see README.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Java agent: boots the real Mixin, adds every mixin config named by a fabric.mod.json on the class
 * path and passes each class through the mixin transformer as it loads.
 */
public final class Agent implements ClassFileTransformer {
    /** The JVM drops a transformer's exceptions, so they are kept here for the tests to fail on. */
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    static volatile IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (Loader.Mod mod : Loader.mods()) {
            mod.mixins().forEach(Mixins::addConfiguration);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (transformer == null || loader == null || name == null || isLibrary(name)) {
            return null;
        }
        try {
            String className = name.replace('/', '.');
            byte[] result = transformer.transformClassBytes(className, className, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            ERRORS.add(t);
            return null;
        }
    }

    private static boolean isLibrary(String name) {
        return name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")
                || name.startsWith("com/google/") || name.startsWith("org/slf4j/") || name.startsWith("standin/");
    }
}
