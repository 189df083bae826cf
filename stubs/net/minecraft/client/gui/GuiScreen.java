// Stand-in.
package net.minecraft.client.gui;

public class GuiScreen {
    public static boolean shiftKeyDown;
    public static boolean ctrlKeyDown;

    /**
     * Reads a settable flag, not the keyboard.
     */
    public static boolean func_146272_n() {
        return shiftKeyDown;
    }

    public static boolean func_146271_m() {
        return ctrlKeyDown;
    }
}
