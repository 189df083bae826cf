// Stand-in.
package net.minecraft.init;

import net.minecraft.block.Block;

public final class Blocks {
    public static final Block field_150348_b = new Block();
    public static final Block field_150347_e = new Block();

    private Blocks() {
    }
}
