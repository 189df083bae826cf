// Stand-in.
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class Loader {
    private static final Set<String> LOADED = new HashSet<>();

    private Loader() {
    }

    public static boolean isModLoaded(String id) {
        return LOADED.contains(id);
    }

    public static void load(Class<?> type) throws ReflectiveOperationException {
        Object mod = type.getConstructor().newInstance();
        LOADED.add(type.getAnnotation(Mod.class).modid());
        // Calls every event handler with a client pre-init event only, with no later lifecycle
        // events.
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(mod, new FMLPreInitializationEvent(Side.CLIENT));
            }
        }
    }
}
