// Stand-in.
package com.cleanroommc.modularui.api.widget;

public interface IWidget {
    boolean isName(String name);
}
