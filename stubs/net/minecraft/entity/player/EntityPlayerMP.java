// Stand-in.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final EntityPlayerMP field_71135_a = this;
    public final EntityPlayer client;

    public EntityPlayerMP(World world, UUID uuid, EntityPlayer client) {
        super(world, uuid);
        this.client = client;
    }

    /**
     * Moves both players directly instead of sending a position packet.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
        client.func_70012_b(x, y, z, yaw, pitch);
    }
}
