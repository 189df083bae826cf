// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    private final EntityPlayerMP server;

    public PlayerControllerMP(EntityPlayerMP server) {
        this.server = server;
    }

    /**
     * Applies the click locally and then directly to the matching server container, instead of
     * sending a packet.
     */
    public ItemStack func_187098_a(int windowId, int slotId, int button, ClickType type, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_184996_a(slotId, button, type, player);
        Container container = server.field_71070_bA;
        if (container != null && container.field_75152_c == windowId) {
            container.func_184996_a(slotId, button, type, server);
        }
        return result;
    }
}
