// Stand-in.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;

    public EntityPlayer(World world, UUID uuid) {
        super(world, uuid);
    }

    public void func_71053_j() {
        // Sets null, where vanilla falls back to the player's inventory container.
        field_71070_bA = null;
    }
}
