// Stand-in.
package com.cleanroommc.modularui.screen;

import com.cleanroommc.modularui.value.sync.PanelSyncManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class ModularContainer extends Container {
    private final Object guiData;
    private final PanelSyncManager syncManager;
    private final UISettings settings;
    private final ModularScreen screen;

    public ModularContainer(int windowId, Object guiData, PanelSyncManager syncManager, UISettings settings,
            ModularScreen screen) {
        field_75152_c = windowId;
        field_75151_b.addAll(syncManager.slots);
        this.guiData = guiData;
        this.syncManager = syncManager;
        this.settings = settings;
        this.screen = screen;
    }

    public Object getGuiData() {
        return guiData;
    }

    public ModularScreen getScreen() {
        return screen;
    }

    public PanelSyncManager getSyncManager() {
        return syncManager;
    }

    public Slot getModularSlot(int index) {
        return field_75151_b.get(index);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return settings.canInteractWith(player);
    }

    @Override
    public void func_75142_b() {
        syncManager.detectAndSendChanges(false);
    }
}
