// Stand-in.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public final class Launch {
    public static final Map<String, Object> blackboard = new HashMap<>();

    private Launch() {
    }
}
