// Stand-in.
package com.cleanroommc.modularui.widgets;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.widget.Widget;

import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;

@SuppressWarnings("unchecked")
public class ButtonWidget<W extends ButtonWidget<W>> extends Widget<W> {
    private IntPredicate action = button -> false;

    public static ButtonWidget<?> panelCloseButton() {
        return new ButtonWidget<>().onMousePressed(button -> {
            // Clears the player's open container, where ModularUI closes the panel.
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
            return true;
        });
    }

    public W overlay(IKey overlay) {
        return (W) this;
    }

    public W onMousePressed(IntPredicate action) {
        this.action = action;
        return (W) this;
    }

    public boolean onMousePressed(int button) {
        return action.test(button);
    }
}
