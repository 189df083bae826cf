/*
 * Keeps an area that starts at the tile and reaches size + 1 blocks along x and along z, in the
 * directions set by init, between a chosen bottom and top y. init must run before changeSize
 * because both signs are 0 until then, and 0 signs collapse the area to the tile's own column.
 * changeSize rebuilds the range from the stored signs. The size and signs are saved next to the
 * range in NBT.
 */
package com.kotori316.marker;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public final class Tile16Marker extends TileMarker {
    private int size;
    private int xSign;
    private int zSign;

    public void init(EnumFacing.AxisDirection x, EnumFacing.AxisDirection z) {
        xSign = x == EnumFacing.AxisDirection.POSITIVE ? 1 : -1;
        zSign = z == EnumFacing.AxisDirection.POSITIVE ? 1 : -1;
        changeSize(16, func_174877_v().func_177956_o(), func_174877_v().func_177956_o());
    }

    public void changeSize(int size, int top, int bottom) {
        this.size = size;
        BlockPos pos = func_174877_v();
        // With size 16, xSign 1 and the tile at x 2, the corner lands at 19, leaving 16 blocks
        // strictly between the two. The min and max calls below keep the corners ordered when a
        // sign is -1.
        int x = pos.func_177958_n() + xSign * (size + 1);
        int z = pos.func_177952_p() + zSign * (size + 1);
        setRange(new BlockPos(Math.min(pos.func_177958_n(), x), bottom, Math.min(pos.func_177952_p(), z)),
                new BlockPos(Math.max(pos.func_177958_n(), x), top, Math.max(pos.func_177952_p(), z)));
    }

    public int getConfiguredSize() {
        return size;
    }

    public int getSize() {
        // Reverses the size + 1 offset: 19 - 2 - 1 = 16. It reads the range itself, whereas
        // getConfiguredSize returns the stored field.
        return max().func_177958_n() - min().func_177958_n() - 1;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        tag.func_74768_a("size", size);
        tag.func_74768_a("xSign", xSign);
        tag.func_74768_a("zSign", zSign);
        return super.func_189515_b(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        size = tag.func_74762_e("size");
        xSign = tag.func_74762_e("xSign");
        zSign = tag.func_74762_e("zSign");
        super.func_145839_a(tag);
    }
}
