// Stand-in.
package com.cleanroommc.modularui.screen;

import net.minecraft.client.gui.GuiScreen;

public class GuiContainerWrapper extends GuiScreen {
}
