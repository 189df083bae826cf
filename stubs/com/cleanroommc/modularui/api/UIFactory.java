// Stand-in.
package com.cleanroommc.modularui.api;

import com.cleanroommc.modularui.screen.ModularPanel;
import com.cleanroommc.modularui.screen.ModularScreen;
import com.cleanroommc.modularui.screen.UISettings;
import com.cleanroommc.modularui.value.sync.PanelSyncManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public interface UIFactory<T> {
    String getFactoryName();

    boolean canInteractWith(EntityPlayer player, T data);

    ModularPanel createPanel(T data, PanelSyncManager sync, UISettings settings);

    ModularScreen createScreen(T data, ModularPanel panel);

    void writeGuiData(T data, PacketBuffer buffer);

    T readGuiData(EntityPlayer player, PacketBuffer buffer);
}
