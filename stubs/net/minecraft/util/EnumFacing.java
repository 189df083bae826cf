// Stand-in.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, 0), UP(0, 0), NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    private final int x;
    private final int z;

    EnumFacing(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        // Masks negatives (-1 gives EAST); vanilla uses the absolute remainder (-1 gives WEST).
        return new EnumFacing[] {SOUTH, WEST, NORTH, EAST}[horizontalIndex & 3];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_82599_e() {
        return z;
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }
}
