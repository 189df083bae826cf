// Stand-in.
package buildcraft.api.tiles;

public interface ITileAreaProvider {
}
