/*
 * Opens and validates ModularUI screens for the two marker tile kinds. Server code calls open,
 * which builds a MarkerGuiData and hands it to GuiManager, while writeGuiData and readGuiData
 * carry the position and id to the client in matching order. canInteractWith is the one gate,
 * reused at open time, in createPanel, in the settings predicate that keeps the screen alive, and
 * by MarkerPanels before any edit. createPanel binds the player inventory and a state sync, then
 * leaves layout to MarkerPanels.
 */
package com.zaltero.flexiblemarker.gui.mui;

import com.cleanroommc.modularui.api.UIFactory;
import com.cleanroommc.modularui.factory.GuiManager;
import com.cleanroommc.modularui.screen.ModularPanel;
import com.cleanroommc.modularui.screen.ModularScreen;
import com.cleanroommc.modularui.screen.UISettings;
import com.cleanroommc.modularui.value.sync.PanelSyncManager;
import com.kotori316.marker.Tile16Marker;
import com.kotori316.marker.TileFlexMarker;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class MarkerGuiFactory implements UIFactory<MarkerGuiData> {
    public static final MarkerGuiFactory INSTANCE = new MarkerGuiFactory();

    /**
     * Guards register so repeated calls add the factory to GuiManager only once.
     */
    private static boolean registered;

    private MarkerGuiFactory() {
    }

    public static void register() {
        if (!registered) {
            GuiManager.registerFactory(INSTANCE);
            registered = true;
        }
    }

    public static void open(EntityPlayer player, int id, World world, BlockPos pos) {
        // Skips FakePlayers and targets failing the two world checks, so nothing is opened for
        // them.
        if (world.field_72995_K || world != player.field_70170_p || player instanceof FakePlayer) {
            return;
        }
        MarkerGuiData data = new MarkerGuiData(player, pos, id);
        if (player instanceof EntityPlayerMP serverPlayer && INSTANCE.canInteractWith(player, data)) {
            GuiManager.open(INSTANCE, data, serverPlayer);
        }
    }

    @Override
    public String getFactoryName() {
        return "flexiblemarker:marker";
    }

    @Override
    public boolean canInteractWith(EntityPlayer player, MarkerGuiData data) {
        // Rejects a player other than the data's own, a player failing either state check, a
        // position failing the world check, or a squared distance above 64, which is 8 blocks.
        if (player != data.getPlayer() || player.field_70128_L || !player.func_70089_S()
                || !data.getWorld().func_175667_e(data.getBlockPos()) || data.getSquaredDistance(player) > 64) {
            return false;
        }
        TileEntity tile = data.getTileEntity();
        // The id must match the tile class: 0 needs TileFlexMarker, 1 needs Tile16Marker, and any
        // other id is refused.
        return tile != null && !tile.func_145837_r()
                && (data.id == 0 && tile instanceof TileFlexMarker
                || data.id == 1 && tile instanceof Tile16Marker);
    }

    @Override
    public ModularPanel createPanel(MarkerGuiData data, PanelSyncManager sync, UISettings settings) {
        if (!canInteractWith(data.getPlayer(), data)) {
            throw new IllegalArgumentException("Invalid marker GUI target");
        }
        TileEntity tile = data.getTileEntity();
        // Captures the tile now so the screen stays valid only while this same instance sits at
        // the position; a replaced tile fails the identity test.
        settings.canInteractWith(player -> canInteractWith(player, data) && data.getTileEntity() == tile);
        sync.bindPlayerInventory(data.getPlayer());
        sync.syncValue("marker_state", 0, new MarkerStateSync(tile));
        return MarkerPanels.build(data, tile, sync);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public ModularScreen createScreen(MarkerGuiData data, ModularPanel panel) {
        return new ModularScreen("flexiblemarker", panel);
    }

    @Override
    public void writeGuiData(MarkerGuiData data, PacketBuffer buffer) {
        // Position first, then id; readGuiData reads them back in this order.
        buffer.func_179255_a(data.getBlockPos());
        buffer.func_150787_b(data.id);
    }

    @Override
    public MarkerGuiData readGuiData(EntityPlayer player, PacketBuffer buffer) {
        return new MarkerGuiData(player, buffer.func_179259_c(), buffer.func_150792_a());
    }
}
