// Stand-in.
package net.minecraft.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final Map<BlockPos, IBlockState> changed = new LinkedHashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    /**
     * Always returns true and logs the change in changed.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        changed.put(pos, state);
        TileEntity old = tiles.remove(pos);
        if (old != null) {
            old.func_145843_s();
        }
        Block block = state.func_177230_c();
        if (block.hasTileEntity(state)) {
            TileEntity tile = block.createTileEntity(this, state);
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            tiles.put(pos, tile);
        }
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * Checks only the height range, not whether a chunk is loaded.
     */
    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < func_72940_L();
    }

    public int func_72940_L() {
        return 256;
    }
}
