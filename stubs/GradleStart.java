// Stand-in.
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.Loader;

public final class GradleStart {
    private GradleStart() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Launch.blackboard.put("fml.deobfuscatedEnvironment", Boolean.TRUE);
        Minecraft minecraft = new Minecraft();
        // Loads each argument as a mod class, unlike ForgeGradle's launcher.
        for (String mod : args) {
            Loader.load(Class.forName(mod));
        }
        minecraft.run();
    }
}
