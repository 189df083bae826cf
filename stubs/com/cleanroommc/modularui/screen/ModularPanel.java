// Stand-in.
package com.cleanroommc.modularui.screen;

import com.cleanroommc.modularui.api.widget.IWidget;
import com.cleanroommc.modularui.widget.Widget;

import java.util.ArrayList;
import java.util.List;

public class ModularPanel extends Widget<ModularPanel> {
    private final List<IWidget> children = new ArrayList<>();

    public static ModularPanel defaultPanel(String name, int width, int height) {
        // Ignores width and height, which ModularUI applies as the panel size.
        return new ModularPanel().name(name);
    }

    public ModularPanel child(IWidget child) {
        children.add(child);
        return this;
    }

    public List<IWidget> getChildren() {
        return children;
    }
}
