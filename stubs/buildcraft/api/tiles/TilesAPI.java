// Stand-in.
package buildcraft.api.tiles;

import net.minecraftforge.common.capabilities.Capability;

public final class TilesAPI {
    /**
     * A fixed instance here; BuildCraft fills it by capability injection.
     */
    public static final Capability<ITileAreaProvider> CAP_TILE_AREA_PROVIDER = new Capability<>();

    private TilesAPI() {
    }
}
