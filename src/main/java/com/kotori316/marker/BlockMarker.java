/*
 * Defines the block that both marker kinds share. The constructor's guiId picks the tile entity: 0
 * gives TileFlexMarker and anything else gives Tile16Marker. The same guiId goes to
 * MarkerGuiFactory.open on right-click. On placement the new tile is set up from the placer: the
 * flexible marker takes the placer's func_174811_aO value, and the 16 marker takes a direction on
 * each of x and z that points away from the placer.
 */
package com.kotori316.marker;

import com.zaltero.flexiblemarker.gui.mui.MarkerGuiFactory;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BlockMarker extends Block {
    private final int guiId;

    public BlockMarker(int guiId) {
        super(Material.field_151594_q);
        this.guiId = guiId;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return guiId == 0 ? new TileFlexMarker() : new Tile16Marker();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        MarkerGuiFactory.open(player, guiId, world, pos);
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileFlexMarker flex) {
            flex.init(placer.func_174811_aO());
        } else if (tile instanceof Tile16Marker chunk) {
            chunk.init(away(placer.field_70165_t, pos.func_177958_n()), away(placer.field_70161_v, pos.func_177952_p()));
        }
    }

    private static EnumFacing.AxisDirection away(double placer, int marker) {
        // Gives POSITIVE unless the placer is past the block's centre on that axis. For a marker
        // at x 2 with the placer at x 0.5, 0.5 > 2.5 is false, so POSITIVE; a placer at z 4.5
        // against a marker at z 2 gives NEGATIVE.
        return placer > marker + 0.5 ? EnumFacing.AxisDirection.NEGATIVE : EnumFacing.AxisDirection.POSITIVE;
    }
}
