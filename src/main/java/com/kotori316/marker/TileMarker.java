/*
 * Holds the area shared by both marker kinds as a min and max corner, and offers it to BuildCraft
 * and QuarryPlus through their optional interfaces. Subclasses change the area only through
 * setRange, which also rebuilds the outline boxes used for drawing. The range is saved as six
 * ints. The update packet carries the full saved tag, and the receiver reads it with the
 * overridden read, so subclass fields arrive too.
 */
package com.kotori316.marker;

import buildcraft.api.tiles.ITileAreaProvider;
import buildcraft.api.tiles.TilesAPI;

import com.kotori316.marker.render.Box;
import com.yogpc.qp.tile.IMarker;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Optional;

/**
 * Forge removes each listed interface when the mod with that id is not loaded, so the class still
 * loads without those mods.
 */
@Optional.Interface(iface = "buildcraft.api.tiles.ITileAreaProvider", modid = "buildcraftlib")
@Optional.Interface(iface = "com.yogpc.qp.tile.IMarker", modid = "quarryplus")
public abstract class TileMarker extends TileEntity implements ITileAreaProvider, IMarker {
    public Box[] boxes;
    private BlockPos min;
    private BlockPos max;

    public BlockPos min() {
        return min;
    }

    public BlockPos max() {
        return max;
    }

    protected void setRange(BlockPos min, BlockPos max) {
        this.min = min;
        this.max = max;
        // boxes is rebuilt only when a world is set and its field_72995_K flag is true; otherwise
        // boxes keeps its last value, which may be null.
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            boxes = Box.outline(min, max);
        }
    }

    @Override
    public boolean hasLink() {
        // Equal corners, as right after TileFlexMarker.init collapses the range to the tile, count
        // as no link.
        return max != null && !max.equals(min);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        if (min != null) {
            write(tag, "min", min);
            write(tag, "max", max);
        }
        return super.func_189515_b(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // A tag without minX leaves the current range as it is rather than clearing it.
        if (tag.func_74764_b("minX")) {
            setRange(read(tag, "min"), read(tag, "max"));
        }
    }

    private static void write(NBTTagCompound tag, String key, BlockPos pos) {
        tag.func_74768_a(key + "X", pos.func_177958_n());
        tag.func_74768_a(key + "Y", pos.func_177956_o());
        tag.func_74768_a(key + "Z", pos.func_177952_p());
    }

    private static BlockPos read(NBTTagCompound tag, String key) {
        return new BlockPos(tag.func_74762_e(key + "X"), tag.func_74762_e(key + "Y"), tag.func_74762_e(key + "Z"));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return isAreaProvider(capability) || super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return isAreaProvider(capability)
                ? TilesAPI.CAP_TILE_AREA_PROVIDER.cast(this)
                : super.getCapability(capability, facing);
    }

    private static boolean isAreaProvider(Capability<?> capability) {
        // The mod check comes first, so && never reads TilesAPI unless buildcraftlib is loaded.
        return Loader.isModLoaded("buildcraftlib") && capability == TilesAPI.CAP_TILE_AREA_PROVIDER;
    }
}
