// Stand-in.
package com.cleanroommc.modularui.value.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.network.PacketBuffer;

public class PanelSyncManager {
    public final List<Slot> slots = new ArrayList<>();
    final Map<String, SyncHandler> handlers = new HashMap<>();
    private final Map<String, Consumer<PacketBuffer>> actions = new HashMap<>();
    private final boolean client;
    PanelSyncManager other;

    public PanelSyncManager(boolean client) {
        this.client = client;
    }

    public void pair(PanelSyncManager other) {
        this.other = other;
        other.other = this;
    }

    public boolean isClient() {
        return client;
    }

    public PanelSyncManager getMainPSM() {
        return this;
    }

    public void syncValue(String name, int id, SyncHandler handler) {
        handler.init(name + ":" + id, this);
        handlers.put(name + ":" + id, handler);
    }

    public SyncHandler findSyncHandlerNullable(String name, int id) {
        return handlers.get(name + ":" + id);
    }

    public void registerSyncedAction(String name, boolean executeClient, boolean executeServer,
            Consumer<PacketBuffer> action) {
        if (client ? executeClient : executeServer) {
            actions.put(name, action);
        }
    }

    public void callSyncedAction(String name, Consumer<PacketBuffer> writer) {
        PacketBuffer buffer = new PacketBuffer();
        writer.accept(buffer);
        // Runs the named action on this manager and the paired one directly, rereading one buffer,
        // where ModularUI sends it across the network.
        for (PanelSyncManager side : new PanelSyncManager[] {this, other}) {
            Consumer<PacketBuffer> action = side.actions.get(name);
            if (action != null) {
                buffer.readerIndex(0);
                action.accept(buffer);
            }
        }
    }

    public void bindPlayerInventory(EntityPlayer player) {
        for (int i = 0; i < 36; i++) {
            slots.add(new Slot(player.field_71071_by, i));
        }
    }

    public void detectAndSendChanges(boolean init) {
        handlers.values().forEach(handler -> handler.detectAndSendChanges(init));
    }
}
