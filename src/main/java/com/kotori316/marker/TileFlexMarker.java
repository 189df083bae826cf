/*
 * Keeps an area stretched out from the tile. Its forward, left, right, up and down sides are
 * placed relative to a stored facing. init fixes the facing, collapses the range to the tile, then
 * pushes the forward side out 10 blocks and every other side 2. move reads a side's current
 * distance from the tile, adds the amount, clamps the result to 0..64 and writes back only that
 * side's corner coordinate. direction must be set, by init or by NBT, before move, because vector
 * reads its offsets.
 */
package com.kotori316.marker;

import java.util.Locale;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public final class TileFlexMarker extends TileMarker {
    public EnumFacing direction;

    public void init(EnumFacing facing) {
        direction = facing;
        setRange(func_174877_v(), func_174877_v());
        for (Movable movable : Movable.values()) {
            move(movable, movable == Movable.FORWARD ? 10 : 2);
        }
    }

    public void move(Movable movable, int amount) {
        BlockPos pos = func_174877_v();
        int[] v = movable.vector(direction);
        int distance = Math.max(0, Math.min(64, movable.distanceFromOrigin(pos, min(), max(), direction) + amount));
        // A vector whose components sum to a positive number points toward max, so max changes;
        // otherwise min changes. For a facing with x offset 1 and z offset 0, LEFT is {0,0,-1}, so
        // min.z becomes pos.z minus the new distance.
        boolean positive = v[0] + v[1] + v[2] > 0;
        BlockPos edge = positive ? max() : min();
        BlockPos moved = new BlockPos(
                v[0] == 0 ? edge.func_177958_n() : pos.func_177958_n() + v[0] * distance,
                v[1] == 0 ? edge.func_177956_o() : pos.func_177956_o() + v[1] * distance,
                v[2] == 0 ? edge.func_177952_p() : pos.func_177952_p() + v[2] * distance);
        setRange(positive ? min() : moved, positive ? moved : max());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        if (direction != null) {
            tag.func_74768_a("direction", direction.ordinal());
        }
        return super.func_189515_b(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        direction = tag.func_74764_b("direction") ? EnumFacing.values()[tag.func_74762_e("direction")] : null;
        super.func_145839_a(tag);
    }

    public enum Movable {
        FORWARD, LEFT, RIGHT, UP, DOWN;

        public final String transName = "gui." + name().toLowerCase(Locale.ROOT);

        private int[] vector(EnumFacing facing) {
            int x = facing.func_82601_c();
            int z = facing.func_82599_e();
            // Left and right are the forward vector turned a quarter each way in the x/z plane.
            // For a facing whose two offsets are both 0, forward, left and right are all zero
            // vectors, and move then leaves the range unchanged.
            return switch (this) {
                case FORWARD -> new int[] {x, 0, z};
                case LEFT -> new int[] {z, 0, -x};
                case RIGHT -> new int[] {-z, 0, x};
                case UP -> new int[] {0, 1, 0};
                case DOWN -> new int[] {0, -1, 0};
            };
        }

        public int distanceFromOrigin(BlockPos pos, BlockPos min, BlockPos max, EnumFacing direction) {
            int[] v = vector(direction);
            BlockPos edge = v[0] + v[1] + v[2] > 0 ? max : min;
            // Dot product of the vector with the offset of the same corner that move edits, so it
            // is how far that side currently lies from the tile.
            return v[0] * (edge.func_177958_n() - pos.func_177958_n())
                    + v[1] * (edge.func_177956_o() - pos.func_177956_o())
                    + v[2] * (edge.func_177952_p() - pos.func_177952_p());
        }
    }
}
