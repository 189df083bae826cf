// Stand-in.
package com.yogpc.qp;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "quarryplus")
public class QuarryPlus {
}
