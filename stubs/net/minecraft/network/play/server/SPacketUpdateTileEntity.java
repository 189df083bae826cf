// Stand-in.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public record SPacketUpdateTileEntity(BlockPos func_179823_a, int func_148853_f, NBTTagCompound func_148857_g) {
}
