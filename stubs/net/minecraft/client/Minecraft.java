// Stand-in.
package net.minecraft.client;

import java.io.File;
import java.util.UUID;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.tutorial.Tutorial;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public GuiScreen field_71462_r = new GuiMainMenu();
    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public PlayerControllerMP field_71442_b;
    public final File field_71412_D = new File("run");
    public final int field_71443_c = 854;
    public final int field_71440_d = 480;
    private final Tutorial tutorial = new Tutorial();
    private IntegratedServer server;
    private boolean running = true;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void run() throws ReflectiveOperationException {
        // Runs at most 2000 ticks and posts only the END phase of each client tick, where the game
        // loops until shutdown and posts START too.
        for (int tick = 0; running && tick < 2000; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            if (server != null) {
                server.tick();
            }
        }
    }

    public void func_71371_a(String folder, String name, WorldSettings settings) {
        UUID uuid = UUID.randomUUID();
        field_71441_e = new World(true);
        field_71439_g = new EntityPlayer(field_71441_e, uuid);
        EntityPlayerMP player = new EntityPlayerMP(new World(false), uuid, field_71439_g);
        server = new IntegratedServer(this, player);
        field_71442_b = new PlayerControllerMP(player);
        field_71462_r = null;
    }

    public IntegratedServer func_71401_C() {
        return server;
    }

    public Tutorial func_193033_an() {
        return tutorial;
    }

    /**
     * Returns null instead of the framebuffer.
     */
    public Object func_147110_a() {
        return null;
    }

    public void func_71400_g() {
        running = false;
    }
}
