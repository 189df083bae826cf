/*
 * Carries a marker GUI target: the player and block position from PosGuiData plus an id, where 0
 * selects the flexible marker and 1 the chunk marker.
 */
package com.zaltero.flexiblemarker.gui.mui;

import com.cleanroommc.modularui.factory.PosGuiData;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public final class MarkerGuiData extends PosGuiData {
    public final int id;

    public MarkerGuiData(EntityPlayer player, BlockPos pos, int id) {
        super(player, pos);
        this.id = id;
    }

    /**
     * Looks the tile up afresh on each call, so callers compare results by identity to notice a
     * replaced tile.
     */
    @Override
    public TileEntity getTileEntity() {
        return getWorld().func_175625_s(getBlockPos());
    }
}
