// Stand-in.
package net.minecraft.util.math;

public final class MathHelper {
    private MathHelper() {
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}
