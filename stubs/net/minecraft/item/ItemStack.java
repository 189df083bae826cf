// Stand-in.
package net.minecraft.item;

import net.minecraft.block.Block;

public record ItemStack(Block block, int func_190916_E) {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    public boolean func_190926_b() {
        return block == null || func_190916_E <= 0;
    }
}
