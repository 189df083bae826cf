// Stand-in.
package com.cleanroommc.modularui.value.sync;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.network.PacketBuffer;

public class IntSyncValue extends SyncHandler {
    private final IntSupplier getter;
    private final IntConsumer setter;
    private int cache;

    public IntSyncValue(IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public void setIntValue(int value, boolean setSource, boolean sync) {
        cache = value;
        if (setSource) {
            setter.accept(value);
        }
        if (sync) {
            send(0, buffer -> buffer.writeInt(value));
        }
    }

    @Override
    public void detectAndSendChanges(boolean init) {
        int value = getter.getAsInt();
        if (!getSyncManager().isClient() && (init || value != cache)) {
            cache = value;
            syncToClient(0, buffer -> buffer.writeInt(value));
        }
    }

    @Override
    public void readOnClient(int id, PacketBuffer buffer) {
        setIntValue(buffer.readInt(), true, false);
    }

    @Override
    public void readOnServer(int id, PacketBuffer buffer) {
        setIntValue(buffer.readInt(), true, false);
    }
}
