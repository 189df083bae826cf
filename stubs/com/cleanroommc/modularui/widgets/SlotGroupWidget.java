// Stand-in.
package com.cleanroommc.modularui.widgets;

import com.cleanroommc.modularui.widget.Widget;

public class SlotGroupWidget extends Widget<SlotGroupWidget> {
    public static SlotGroupWidget playerInventory(int bottom, boolean positioned) {
        // Returns a widget without the player's inventory slots.
        return new SlotGroupWidget();
    }
}
