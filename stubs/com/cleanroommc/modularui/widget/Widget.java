// Stand-in.
package com.cleanroommc.modularui.widget;

import com.cleanroommc.modularui.api.widget.IWidget;

@SuppressWarnings("unchecked")
public class Widget<W extends Widget<W>> implements IWidget {
    private String name;

    public W name(String name) {
        this.name = name;
        return (W) this;
    }

    @Override
    public boolean isName(String name) {
        return name.equals(this.name);
    }

    /**
     * Ignores its arguments, unlike ModularUI, which stores them for layout.
     */
    public W pos(int x, int y) {
        return (W) this;
    }

    public W size(int width, int height) {
        return (W) this;
    }

    public W width(int width) {
        return (W) this;
    }

    public W height(int height) {
        return (W) this;
    }
}
