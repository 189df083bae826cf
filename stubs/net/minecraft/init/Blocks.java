// Stand-in.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public final class Blocks {
    public static final Block field_150348_b = new Block(Material.field_151576_e);
    public static final Block field_150347_e = new Block(Material.field_151576_e);

    private Blocks() {
    }
}
