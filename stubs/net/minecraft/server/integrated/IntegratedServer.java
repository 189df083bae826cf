// Stand-in.
package net.minecraft.server.integrated;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class IntegratedServer {
    private final Minecraft minecraft;
    private final EntityPlayerMP player;

    public IntegratedServer(Minecraft minecraft, EntityPlayerMP player) {
        this.minecraft = minecraft;
        this.player = player;
    }

    /**
     * Runs the task at once on the calling thread, where the server queues calls from other
     * threads.
     */
    public Future<Object> func_152344_a(Runnable task) {
        FutureTask<Object> future = new FutureTask<>(task, null);
        future.run();
        return future;
    }

    public IntegratedServer func_184103_al() {
        return this;
    }

    public EntityPlayerMP func_177451_a(UUID uuid) {
        return player.func_110124_au().equals(uuid) ? player : null;
    }

    public void tick() {
        EntityPlayer client = player.client;
        Container container = player.field_71070_bA;
        if (container != null && (client.field_71070_bA == null || !container.func_75145_c(player))) {
            player.func_71053_j();
            client.func_71053_j();
            minecraft.field_71462_r = null;
        } else if (container != null) {
            container.func_75142_b();
        }
        // Copies inventory and block state straight to the client instead of sending packets.
        client.field_71071_by.func_70455_b(player.field_71071_by);
        World world = player.field_70170_p;
        for (Map.Entry<BlockPos, IBlockState> change : world.changed.entrySet()) {
            client.field_70170_p.func_175656_a(change.getKey(), change.getValue());
            TileEntity tile = world.func_175625_s(change.getKey());
            SPacketUpdateTileEntity packet = tile == null ? null : tile.func_189518_D_();
            if (packet != null) {
                client.field_70170_p.func_175625_s(change.getKey()).onDataPacket(null, packet);
            }
        }
        world.changed.clear();
    }
}
