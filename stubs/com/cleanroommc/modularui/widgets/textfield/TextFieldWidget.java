// Stand-in.
package com.cleanroommc.modularui.widgets.textfield;

import com.cleanroommc.modularui.value.sync.IntSyncValue;
import com.cleanroommc.modularui.widget.Widget;

public class TextFieldWidget extends Widget<TextFieldWidget> {
    /**
     * These setters ignore their arguments, unlike ModularUI.
     */
    public TextFieldWidget value(IntSyncValue value) {
        return this;
    }

    public TextFieldWidget setNumbers(int min, int max) {
        return this;
    }

    public TextFieldWidget setMaxLength(int length) {
        return this;
    }
}
