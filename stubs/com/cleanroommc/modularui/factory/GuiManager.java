// Stand-in.
package com.cleanroommc.modularui.factory;

import com.cleanroommc.modularui.api.UIFactory;
import com.cleanroommc.modularui.screen.GuiContainerWrapper;
import com.cleanroommc.modularui.screen.ModularContainer;
import com.cleanroommc.modularui.screen.ModularScreen;
import com.cleanroommc.modularui.screen.UISettings;
import com.cleanroommc.modularui.value.sync.PanelSyncManager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public final class GuiManager {
    private static final Map<String, UIFactory<?>> FACTORIES = new HashMap<>();
    private static int windowId;

    private GuiManager() {
    }

    public static void registerFactory(UIFactory<?> factory) {
        FACTORIES.put(factory.getFactoryName(), factory);
    }

    public static <T> void open(UIFactory<T> factory, T data, EntityPlayerMP player) {
        PanelSyncManager server = new PanelSyncManager(false);
        UISettings settings = new UISettings();
        factory.createPanel(data, server, settings);
        PacketBuffer buffer = new PacketBuffer();
        factory.writeGuiData(data, buffer);
        player.field_71070_bA = new ModularContainer(++windowId, data, server, settings, null);
        // Opens the client side directly in the same process, reusing the buffer, where ModularUI
        // sends a packet to the client.
        openClient(FACTORIES.get(factory.getFactoryName()), buffer, player.client, server);
        server.detectAndSendChanges(true);
    }

    private static <T> void openClient(UIFactory<T> factory, PacketBuffer buffer, EntityPlayer player,
            PanelSyncManager server) {
        T data = factory.readGuiData(player, buffer);
        PanelSyncManager client = new PanelSyncManager(true);
        UISettings settings = new UISettings();
        ModularScreen screen = factory.createScreen(data, factory.createPanel(data, client, settings));
        client.pair(server);
        player.field_71070_bA = new ModularContainer(windowId, data, client, settings, screen);
        Minecraft.func_71410_x().field_71462_r = new GuiContainerWrapper();
    }
}
