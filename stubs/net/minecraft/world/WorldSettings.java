// Stand-in.
package net.minecraft.world;

public class WorldSettings {
    public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, WorldType worldType) {
    }

    /**
     * Stores no setting, unlike vanilla.
     */
    public WorldSettings func_77166_b() {
        return this;
    }
}
