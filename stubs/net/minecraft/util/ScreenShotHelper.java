// Stand-in.
package net.minecraft.util;

import java.io.File;

public final class ScreenShotHelper {
    private ScreenShotHelper() {
    }

    /**
     * Saves no file, unlike vanilla.
     */
    public static void func_148259_a(File gameDirectory, String name, int width, int height, Object framebuffer) {
    }
}
