// Stand-in.
package net.minecraftforge.fml.common;

import java.lang.annotation.Repeatable;

public final class Optional {
    private Optional() {
    }

    @Repeatable(InterfaceList.class)
    public @interface Interface {
        String iface();

        String modid();
    }

    public @interface InterfaceList {
        Interface[] value();
    }
}
