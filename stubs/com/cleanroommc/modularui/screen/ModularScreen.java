// Stand-in.
package com.cleanroommc.modularui.screen;

public class ModularScreen {
    private final ModularPanel panel;

    public ModularScreen(String owner, ModularPanel panel) {
        this.panel = panel;
    }

    public ModularPanel getMainPanel() {
        return panel;
    }
}
