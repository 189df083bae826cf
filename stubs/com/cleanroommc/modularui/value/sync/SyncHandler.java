// Stand-in.
package com.cleanroommc.modularui.value.sync;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

import net.minecraft.network.PacketBuffer;

public abstract class SyncHandler {
    private String key;
    private PanelSyncManager syncManager;

    void init(String key, PanelSyncManager syncManager) {
        this.key = key;
        this.syncManager = syncManager;
    }

    public PanelSyncManager getSyncManager() {
        return syncManager;
    }

    public void detectAndSendChanges(boolean init) {
    }

    /**
     * Hands the buffer at once to the matching handler of the other sync manager, where ModularUI
     * sends a packet.
     */
    public void syncToClient(int id, Consumer<PacketBuffer> writer) {
        send(id, writer);
    }

    void send(int id, Consumer<PacketBuffer> writer) {
        PacketBuffer buffer = new PacketBuffer();
        writer.accept(buffer);
        SyncHandler twin = syncManager.other.handlers.get(key);
        try {
            if (twin.syncManager.isClient()) {
                twin.readOnClient(id, buffer);
            } else {
                twin.readOnServer(id, buffer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void readOnClient(int id, PacketBuffer buffer) throws IOException;

    public abstract void readOnServer(int id, PacketBuffer buffer) throws IOException;
}
