// Stand-in.
package buildcraft.lib;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "buildcraftlib")
public class BCLib {
}
