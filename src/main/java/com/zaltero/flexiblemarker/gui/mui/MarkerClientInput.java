/*
 * Serializes a button click for the server: the mouse button as an int, then two modifier-key
 * booleans, which the chunk buttons in MarkerPanels read back as shift then ctrl.
 */
package com.zaltero.flexiblemarker.gui.mui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
final class MarkerClientInput {
    private MarkerClientInput() {
    }

    static void write(PacketBuffer buffer, int mouseButton) {
        buffer.writeInt(mouseButton);
        buffer.writeBoolean(GuiScreen.func_146272_n());
        buffer.writeBoolean(GuiScreen.func_146271_m());
    }
}
