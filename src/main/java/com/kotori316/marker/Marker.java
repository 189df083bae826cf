/*
 * Registers the mod: pre-init creates the two marker blocks (guiId 0 for the flexible marker, 1
 * for the 16 marker), registers the GUI factory, and installs the smoke test only on the client
 * side.
 */
package com.kotori316.marker;

import com.zaltero.flexiblemarker.dev.MarkerSmokeTest;
import com.zaltero.flexiblemarker.gui.mui.MarkerGuiFactory;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "flexiblemarker")
public final class Marker {
    public static BlockMarker blockMarker;
    public static BlockMarker block16Marker;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        blockMarker = new BlockMarker(0);
        block16Marker = new BlockMarker(1);
        MarkerGuiFactory.register();
        if (event.getSide().isClient()) {
            MarkerSmokeTest.install();
        }
    }
}
