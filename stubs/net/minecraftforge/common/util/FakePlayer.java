// Stand-in.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(World world) {
        super(world, UUID.randomUUID(), null);
    }
}
