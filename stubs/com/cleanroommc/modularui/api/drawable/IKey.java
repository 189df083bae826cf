// Stand-in.
package com.cleanroommc.modularui.api.drawable;

import com.cleanroommc.modularui.widget.Widget;

public interface IKey {
    String get();

    static IKey lang(String key) {
        // Returns the key untranslated, unlike ModularUI.
        return () -> key;
    }

    static IKey str(String text) {
        return () -> text;
    }

    default Widget<?> asWidget() {
        return new Widget<>();
    }
}
