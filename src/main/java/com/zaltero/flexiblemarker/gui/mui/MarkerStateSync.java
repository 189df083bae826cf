/*
 * Mirrors a marker tile's compound tag from server to client while a screen is open: the server
 * rebuilds the tag on each detect pass and sends it when it changed, and the client loads it into
 * its tile.
 */
package com.zaltero.flexiblemarker.gui.mui;

import com.cleanroommc.modularui.value.sync.SyncHandler;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;

final class MarkerStateSync extends SyncHandler {
    private final TileEntity tile;
    private NBTTagCompound previous;

    MarkerStateSync(TileEntity tile) {
        this.tile = tile;
    }

    @Override
    public void detectAndSendChanges(boolean init) {
        if (getSyncManager().isClient()) {
            return;
        }
        NBTTagCompound tag = tile.func_189515_b(new NBTTagCompound());
        // previous starts null, so the first pass sends even without init; a tag equal to the last
        // one sends nothing.
        if (init || !tag.equals(previous)) {
            previous = tag;
            syncToClient(0, buffer -> buffer.func_150786_a(tag));
        }
    }

    @Override
    public void readOnClient(int id, PacketBuffer buffer) throws IOException {
        if (id == 0) {
            NBTTagCompound tag = buffer.func_150793_b();
            if (tag != null) {
                tile.func_145839_a(tag);
            }
        }
    }

    @Override
    public void readOnServer(int id, PacketBuffer buffer) {
    }
}
