/*
 * Runs an opt-in smoke test of the flexible and chunk marker blocks as a state machine that
 * advances at most one step per client tick. Each stage waits a minimum number of ticks, does one
 * action, and calls next, which resets the tick count. The stages run in the order 0, 1, 2, 3, 4,
 * 14, 15, 5, 6, 7, 16, 17, 10, 11, 12, 13, 8; stage 9 marks the end. Work on server-side objects
 * goes to the integrated server as a Future in task, and no later stage runs until that Future is
 * done. Any throwable, whether a failed check, a rethrown server failure or a stage timeout, is
 * logged and ends the run.
 */
package com.zaltero.flexiblemarker.dev;

import buildcraft.api.tiles.ITileAreaProvider;
import buildcraft.api.tiles.TilesAPI;

import com.cleanroommc.modularui.ModularUIConfig;
import com.cleanroommc.modularui.api.widget.IWidget;
import com.cleanroommc.modularui.screen.GuiContainerWrapper;
import com.cleanroommc.modularui.screen.ModularContainer;
import com.cleanroommc.modularui.value.sync.IntSyncValue;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.kotori316.marker.Marker;
import com.kotori316.marker.Tile16Marker;
import com.kotori316.marker.TileFlexMarker;
import com.kotori316.marker.render.Box;
import com.zaltero.flexiblemarker.gui.mui.MarkerGuiData;
import com.zaltero.flexiblemarker.gui.mui.MarkerGuiFactory;
import com.yogpc.qp.tile.IMarker;

import java.util.UUID;
import java.util.concurrent.Future;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ScreenShotHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SideOnly(Side.CLIENT)
public final class MarkerSmokeTest {
    private static final Logger LOG = LogManager.getLogger("FlexibleMarkerSmoke");
    /**
     * The flexible marker's position. Stage 1 places it one block above the filled layer at y 63,
     * which covers x −1..9 and z −1..10, so both markers stand over it.
     */
    private static final BlockPos FLEX = new BlockPos(2, 64, 2);
    /**
     * The chunk marker sits four blocks east of FLEX, on the same filled layer.
     */
    private static final BlockPos CHUNK = new BlockPos(6, 64, 2);

    /**
     * The current step. Values are labels, not an order of execution.
     */
    private int stage;
    /**
     * Counted only once the client player, client world and server exist, and reset by next, so
     * every limit is per stage.
     */
    private int ticks;
    /**
     * The pending server-side work. While it is set, the tick handler does nothing else.
     */
    private Future<?> task;

    /**
     * Registers the handler only when the system property flexiblemarker.smokeTest is true and the
     * launch blackboard flag checked here is exactly Boolean.TRUE. Otherwise no listener exists at
     * all.
     */
    public static void install() {
        if (!Boolean.getBoolean("flexiblemarker.smokeTest")) return;
        if (!Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"))) return;
        MinecraftForge.EVENT_BUS.register(new MarkerSmokeTest());
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        // stage 9 marks a finished run (passed or failed)
        if (event.phase != TickEvent.Phase.END || stage == 9) return;
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_193033_an().func_191788_b();
        try {
            // Stage 0 waits for the main menu, then creates a creative world with seed 1. The
            // stage is set to 1 before the call, so a later tick never starts a second world.
            if (stage == 0) {
                if (!(mc.field_71462_r instanceof GuiMainMenu)) return;
                ModularUIConfig.guiDebugMode = false;
                stage = 1;
                mc.func_71371_a("flexiblemarker-smoke-" + System.currentTimeMillis(), "Flexible Marker Smoke",
                        new WorldSettings(1L, GameType.CREATIVE, false, false, WorldType.field_77138_c).func_77166_b());
                return;
            }
            // Returns without counting a tick until the world has loaded, so load time never
            // counts toward the 400-tick limit.
            if (mc.field_71439_g == null || mc.field_71441_e == null || mc.func_71401_C() == null) return;
            // The pre-increment makes the 401st counted tick in one stage throw.
            if (++ticks > 400) throw new IllegalStateException("Timed out at smoke stage " + stage);
            if (task != null) {
                // get() rethrows any exception from the server-side lambda, wrapped in
                // ExecutionException, so a failed check inside it lands in the catch below.
                if (!task.isDone()) return;
                task.get();
                task = null;
            }
            IntegratedServer server = mc.func_71401_C();
            // Captured so each server lambda can look up the matching server-side player.
            UUID uuid = mc.field_71439_g.func_110124_au();

            // The setup places both markers, initialises their directions, and puts 16 items in
            // inventory slot 9 for the move in stage 11.
            if (stage == 1 && ticks >= 40) {
                task = server.func_152344_a(() -> {
                    EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);
                    for (int x = -1; x <= 9; x++) for (int z = -1; z <= 10; z++) {
                        player.field_70170_p.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
                    }
                    player.field_70170_p.func_175656_a(FLEX, Marker.blockMarker.func_176223_P());
                    player.field_70170_p.func_175656_a(CHUNK, Marker.block16Marker.func_176223_P());
                    ((TileFlexMarker) player.field_70170_p.func_175625_s(FLEX)).init(EnumFacing.NORTH);
                    ((Tile16Marker) player.field_70170_p.func_175625_s(CHUNK))
                            .init(EnumFacing.AxisDirection.NEGATIVE, EnumFacing.AxisDirection.POSITIVE);
                    player.field_71071_by.func_70299_a(9, new ItemStack(Blocks.field_150347_e, 16));
                    player.field_71135_a.func_147364_a(4.0, 65.0, 8.0, 180.0F, 20.0F);
                });
                next(2);
            } else if (stage == 2 && ticks >= 30) {
                // Returns without calling next, so stage 2 retries each tick until both client
                // tiles have synced their direction and boxes, or the stage times out.
                if (!(mc.field_71441_e.func_175625_s(FLEX) instanceof TileFlexMarker flex)
                        || flex.direction == null || flex.boxes == null) return;
                if (!(mc.field_71441_e.func_175625_s(CHUNK) instanceof Tile16Marker chunk) || chunk.boxes == null) return;
                geometry();
                // Fails only when Scalar is loaded without QuarryPlus.
                check(Loader.isModLoaded("quarryplus") || !Loader.isModLoaded("scalar"), "Unexpected Scalar dependency");
                // GUI id 1 is the chunk GUI, as the stage 15 open and nativeScreen(mc, 1) show.
                // Asking for it at FLEX, which holds a flexible marker, must be refused.
                check(!MarkerGuiFactory.INSTANCE.canInteractWith(mc.field_71439_g,
                        new MarkerGuiData(mc.field_71439_g, FLEX, 1)), "Wrong marker GUI type accepted");
                screenshot(mc, "world");
                task = server.func_152344_a(() -> {
                    EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);
                    MarkerGuiFactory.open(player, 0, player.field_70170_p, FLEX);
                });
                next(3);
            } else if (stage == 3 && ticks >= 20 && nativeScreen(mc, 0)) {
                screenshot(mc, "flexible-gui");
                check(mc.field_71439_g.field_71070_bA.field_75151_b.size() == 36, "Unexpected native player slot count");
                press(mc, "forward_plus1");
                next(4);
            } else if (stage == 4 && ticks >= 20) {
                TileFlexMarker flex = (TileFlexMarker) mc.field_71441_e.func_175625_s(FLEX);
                check(flex.min().func_177952_p() == -9, "Flexible marker packet/client sync failed");
                // The checks fit min z = 2 − distance for FLEX at z 2: typing 11 gives −9, and 99
                // bounded to 64 gives −62.
                number(mc, "forward_distance", 99);
                next(14);
            } else if (stage == 14 && ticks >= 20) {
                TileFlexMarker flex = (TileFlexMarker) mc.field_71441_e.func_175625_s(FLEX);
                check(flex.min().func_177952_p() == -62, "Flexible numeric input was not bounded to 64");
                number(mc, "forward_distance", 11);
                next(15);
            } else if (stage == 15 && ticks >= 20) {
                TileFlexMarker flex = (TileFlexMarker) mc.field_71441_e.func_175625_s(FLEX);
                check(flex.min().func_177952_p() == -9, "Flexible numeric input sync failed");
                // Checks the server tile itself, then saves it to NBT and loads a fresh tile from
                // that data, which must match in min, max and direction. The chunk GUI is opened
                // only after these checks pass.
                task = server.func_152344_a(() -> {
                    EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);
                    TileFlexMarker original = (TileFlexMarker) player.field_70170_p.func_175625_s(FLEX);
                    check(original.min().func_177952_p() == -9, "Server marker range was not changed");
                    TileFlexMarker restored = new TileFlexMarker();
                    restored.func_145839_a(original.func_189515_b(new NBTTagCompound()));
                    check(restored.min().equals(original.min()) && restored.max().equals(original.max())
                            && restored.direction == original.direction, "Flexible marker NBT round-trip failed");
                    integrations(original);
                    MarkerGuiFactory.open(player, 1, player.field_70170_p, CHUNK);
                });
                next(5);
            } else if (stage == 5 && ticks >= 20 && nativeScreen(mc, 1)) {
                screenshot(mc, "chunk-gui");
                // Two chunks should give a size of 32 with y bounds of 60 to 68, as stage 6
                // checks.
                number(mc, "chunk_count", 2);
                number(mc, "top_y", 68);
                number(mc, "bottom_y", 60);
                next(6);
            } else if (stage == 6 && ticks >= 20) {
                Tile16Marker chunk = (Tile16Marker) mc.field_71441_e.func_175625_s(CHUNK);
                check(chunk.getSize() == 32 && chunk.min().func_177956_o() == 60 && chunk.max().func_177956_o() == 68,
                        "Chunk marker packet/client sync failed: size=" + chunk.getSize()
                                + " min=" + chunk.min() + " max=" + chunk.max());
                // Besides comparing the round trip, the check requires max x − min x − 1 to equal
                // the size of 32, so the x extent between the bounds is 33.
                task = server.func_152344_a(() -> {
                    EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);
                    Tile16Marker original = (Tile16Marker) player.field_70170_p.func_175625_s(CHUNK);
                    Tile16Marker restored = new Tile16Marker();
                    restored.func_145839_a(original.func_189515_b(new NBTTagCompound()));
                    check(restored.min().equals(original.min()) && restored.max().equals(original.max())
                            && original.max().func_177958_n() - original.min().func_177958_n() - 1 == 32, "Chunk marker NBT round-trip failed");
                    integrations(original);
                });
                next(7);
            } else if (stage == 7) {
                // Stage 7 has no tick wait. Stage 16 expects one chunk (16) after the minus press,
                // and stage 17 expects 32 again after plus.
                press(mc, "chunk_count_minus");
                next(16);
            } else if (stage == 16 && ticks >= 20) {
                Tile16Marker chunk = (Tile16Marker) mc.field_71441_e.func_175625_s(CHUNK);
                check(chunk.getConfiguredSize() == 16, "Chunk decrement failed");
                press(mc, "chunk_count_plus");
                next(17);
            } else if (stage == 17 && ticks >= 20) {
                Tile16Marker chunk = (Tile16Marker) mc.field_71441_e.func_175625_s(CHUNK);
                check(chunk.getConfiguredSize() == 32, "Chunk increment failed");
                // With shift and ctrl both set, stage 10 expects top y to go from 68 to 132, a
                // step of 64, and the matching minus must bring it back to 68.
                action(mc, "top_y_plus", true, true);
                next(10);
            } else if (stage == 10 && ticks >= 20) {
                Tile16Marker chunk = (Tile16Marker) mc.field_71441_e.func_175625_s(CHUNK);
                check(chunk.max().func_177956_o() == 132, "Ctrl+Shift Y increment failed");
                action(mc, "top_y_minus", true, true);
                next(11);
            } else if (stage == 11 && ticks >= 20) {
                Tile16Marker chunk = (Tile16Marker) mc.field_71441_e.func_175625_s(CHUNK);
                check(chunk.max().func_177956_o() == 68, "Ctrl+Shift Y decrement failed");
                // Two PICKUP clicks move the 16-item stack from inventory slot 9 to slot 10.
                // playerSlot maps each inventory index to its container slot number, which need
                // not be the same.
                ModularContainer container = (ModularContainer) mc.field_71439_g.field_71070_bA;
                int from = playerSlot(container, 9);
                int to = playerSlot(container, 10);
                mc.field_71442_b.func_187098_a(container.field_75152_c, from, 0, ClickType.PICKUP, mc.field_71439_g);
                mc.field_71442_b.func_187098_a(container.field_75152_c, to, 0, ClickType.PICKUP, mc.field_71439_g);
                next(12);
            } else if (stage == 12 && ticks >= 20) {
                check(mc.field_71439_g.field_71071_by.func_70301_a(9).func_190926_b()
                        && mc.field_71439_g.field_71071_by.func_70301_a(10).func_190916_E() == 16, "Native client inventory move failed");
                task = server.func_152344_a(() -> {
                    EntityPlayerMP player = server.func_184103_al().func_177451_a(uuid);
                    // The server check also requires a third stack to be empty, so a stack left
                    // behind by the move fails the run.
                    check(player.field_71071_by.func_70301_a(9).func_190926_b()
                            && player.field_71071_by.func_70301_a(10).func_190916_E() == 16
                            && player.field_71071_by.func_70445_o().func_190926_b(), "Native server inventory move lost/duplicated items");
                });
                next(13);
            } else if (stage == 13) {
                mc.field_71439_g.func_71053_j();
                next(8);
            } else if (stage == 8 && ticks >= 20) {
                screenshot(mc, "updated-world");
                LOG.info("Flexible Marker smoke passed: geometry, rendering, both ModularUI GUIs, buttons, numeric inputs, modifiers, inventory, network sync, NBT, optional integrations; BuildCraft={}, QuarryPlus={}, Scalar={}",
                        Loader.isModLoaded("buildcraftlib"), Loader.isModLoaded("quarryplus"), Loader.isModLoaded("scalar"));
                // Stage 9 makes every later tick return at once.
                stage = 9;
                mc.func_71400_g();
            }
        } catch (Throwable error) {
            // The run ends at the first failure, and the log names the stage that failed.
            LOG.error("Flexible Marker smoke failed at stage " + stage, error);
            stage = 9;
            mc.func_71400_g();
        }
    }

    /**
     * True only for a ModularUI wrapper screen whose container holds MarkerGuiData with the given
     * id: 0 for the flexible GUI, 1 for the chunk GUI.
     */
    private static boolean nativeScreen(Minecraft mc, int id) {
        return mc.field_71462_r instanceof GuiContainerWrapper
                && mc.field_71439_g.field_71070_bA instanceof ModularContainer container
                && container.getGuiData() instanceof MarkerGuiData data && data.id == id;
    }

    /**
     * Searches only the direct children of the main panel and presses the first ButtonWidget with
     * that name through onMousePressed(0), with no real mouse event. A missing button throws.
     */
    private static void press(Minecraft mc, String name) {
        ModularContainer container = (ModularContainer) mc.field_71439_g.field_71070_bA;
        for (IWidget widget : container.getScreen().getMainPanel().getChildren()) {
            if (widget.isName(name) && widget instanceof ButtonWidget<?> button) {
                button.onMousePressed(0);
                return;
            }
        }
        throw new IllegalStateException("Missing native button " + name);
    }

    /**
     * Sends the named synced action with an int 0 followed by the shift and ctrl flags.
     */
    private static void action(Minecraft mc, String name, boolean shift, boolean ctrl) {
        ((ModularContainer) mc.field_71439_g.field_71070_bA).getSyncManager().getMainPSM()
                .callSyncedAction(name, buffer -> {
                    buffer.writeInt(0);
                    buffer.writeBoolean(shift);
                    buffer.writeBoolean(ctrl);
                });
    }

    /**
     * The handler is looked up by name with id 0. If none exists, the null result fails on the
     * setIntValue call, and the tick handler's catch ends the run.
     */
    private static void number(Minecraft mc, String name, int value) {
        IntSyncValue handler = (IntSyncValue) ((ModularContainer) mc.field_71439_g.field_71070_bA)
                .getSyncManager().getMainPSM().findSyncHandlerNullable(name, 0);
        handler.setIntValue(value, true, true);
    }

    /**
     * Linear scan returning the first container slot backed by the given inventory index. Throws
     * if no slot has it.
     */
    private static int playerSlot(ModularContainer container, int index) {
        for (int i = 0; i < container.field_75151_b.size(); i++) {
            if (container.getModularSlot(i).getSlotIndex() == index) return i;
        }
        throw new IllegalStateException("Missing player slot " + index);
    }

    /**
     * Each block of checks runs only when its mod is loaded. For BuildCraft, the capability lookup
     * must return the tile itself.
     */
    private static void integrations(TileEntity marker) {
        if (Loader.isModLoaded("buildcraftlib")) {
            check(marker instanceof ITileAreaProvider, "BuildCraft interface missing");
            check(marker.getCapability(TilesAPI.CAP_TILE_AREA_PROVIDER, null) == marker, "BuildCraft capability missing");
        }
        if (Loader.isModLoaded("quarryplus")) {
            check(marker instanceof IMarker, "QuarryPlus IMarker missing");
            check(((IMarker) marker).hasLink(), "QuarryPlus marker link missing");
        }
    }

    /**
     * Each box runs from (1, 2, 3) to that point plus end, and the Recorder must count 16 ×
     * (floor(length / 0.125) + 1) + 8 vertices. For {2, 0, 0}: 2 / 0.125 = 16, so 16 × 17 + 8 =
     * 280. For {2, 1, 3}: √14 ≈ 3.742 gives 29.93, floor 29, so 488. For {0, 0, 0}: 24.
     */
    private static void geometry() {
        // A sprite that belongs to no atlas is enough here, because Recorder only checks that UVs
        // are finite.
        TextureAtlasSprite sprite = new TextureAtlasSprite("smoke") {};
        sprite.func_110966_b(16);
        sprite.func_110969_c(16);
        sprite.func_110971_a(16, 16, 0, 0, false);
        double[][] ends = {{2, 0, 0}, {0, 2, 0}, {0, 0, 2}, {2, 0, 2}, {2, 1, 3}, {0, 0, 0}};
        for (double[] end : ends) {
            Box box = Box.apply(1, 2, 3, 1 + end[0], 2 + end[1], 3 + end[2], 0.125, 0.125, 0.125, true, true);
            Recorder recorder = new Recorder();
            box.render(recorder, sprite);
            int expected = 16 * (MathHelper.func_76128_c(Math.sqrt(end[0] * end[0] + end[1] * end[1] + end[2] * end[2]) / 0.125) + 1) + 8;
            check(recorder.vertices == expected, "Unexpected vertex count for " + box.getClass().getSimpleName());
        }
    }

    /** Buffer that only counts finished vertices and rejects non-finite coordinates. */
    private static final class Recorder extends BufferBuilder {
        /**
         * Raised once per vertex-finishing call, so it equals the number of completed vertices.
         */
        int vertices;

        Recorder() {
            super(256);
        }

        @Override
        public BufferBuilder func_181662_b(double x, double y, double z) {
            // Only the coordinates are checked, and the call returns this so chained vertex calls
            // continue.
            check(Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z), "Non-finite vertex");
            return this;
        }

        @Override
        public BufferBuilder func_181669_b(int r, int g, int b, int a) {
            // The four-int overload is ignored.
            return this;
        }

        @Override
        public BufferBuilder func_187315_a(double u, double v) {
            check(Double.isFinite(u) && Double.isFinite(v), "Non-finite UV");
            return this;
        }

        /**
         * The two-int overload is ignored.
         */
        @Override
        public BufferBuilder func_187314_a(int x, int y) {
            return this;
        }

        @Override
        public void func_181675_d() {
            vertices++;
        }
    }

    /**
     * Resetting ticks here makes each stage's minimum wait and its 400-tick limit start when the
     * stage is entered.
     */
    private void next(int stage) {
        this.stage = stage;
        this.ticks = 0;
    }

    /**
     * Inside a server lambda the exception surfaces later through task.get() in the tick handler.
     */
    private static void check(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }

    /**
     * Writes flexiblemarker-<name>.png. The run takes four of these: world, flexible-gui,
     * chunk-gui and updated-world.
     */
    private static void screenshot(Minecraft mc, String name) {
        ScreenShotHelper.func_148259_a(mc.field_71412_D, "flexiblemarker-" + name + ".png",
                mc.field_71443_c, mc.field_71440_d, mc.func_147110_a());
    }
}
