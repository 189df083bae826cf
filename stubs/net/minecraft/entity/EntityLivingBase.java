// Stand-in.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityLivingBase {
    public World field_70170_p;
    public boolean field_70128_L;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    private final UUID uuid;

    public EntityLivingBase(World world, UUID uuid) {
        field_70170_p = world;
        this.uuid = uuid;
    }

    /**
     * Checks the dead flag only; vanilla also requires health above zero.
     */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D));
    }

    /**
     * Pitch is dropped here, unlike vanilla.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
    }
}
