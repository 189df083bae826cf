// Stand-in.
package com.cleanroommc.modularui.factory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PosGuiData {
    private final EntityPlayer player;
    private final BlockPos pos;

    public PosGuiData(EntityPlayer player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    public World getWorld() {
        return player.field_70170_p;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public double getSquaredDistance(EntityPlayer player) {
        double x = player.field_70165_t - pos.func_177958_n() - 0.5;
        double y = player.field_70163_u - pos.func_177956_o() - 0.5;
        double z = player.field_70161_v - pos.func_177952_p() - 0.5;
        return x * x + y * y + z * z;
    }

    public TileEntity getTileEntity() {
        return getWorld().func_175625_s(pos);
    }
}
