/*
 * Drives both markers end to end. The constructor loads the mod, starts a game through
 * func_71371_a, and looks up the server player by the client player's func_110124_au value, then
 * moves it to (0.5, 64, 4.5). place and rightClick call the block's hooks directly with null
 * state, hand and stack. The tests check placement setup, the settings limits and who may open the
 * screens, and one runs the smoke test in a separate JVM.
 */
package com.zaltero.flexiblemarker.gui.mui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cleanroommc.modularui.screen.ModularContainer;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.kotori316.marker.Marker;
import com.kotori316.marker.Tile16Marker;
import com.kotori316.marker.TileFlexMarker;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;

class MarkerTest {
    private static final BlockPos FLEX = new BlockPos(0, 64, 0);
    private static final BlockPos CHUNK = new BlockPos(2, 64, 2);
    private final Minecraft mc = new Minecraft();
    private final EntityPlayerMP player;

    MarkerTest() throws ReflectiveOperationException {
        Loader.load(Marker.class);
        mc.func_71371_a("test", "test", null);
        player = mc.func_71401_C().func_177451_a(mc.field_71439_g.func_110124_au());
        player.field_71135_a.func_147364_a(0.5, 64, 4.5, 90, 0);
    }

    private TileEntity place(Block block, BlockPos pos) {
        player.field_70170_p.func_175656_a(pos, block.func_176223_P());
        block.func_180633_a(player.field_70170_p, pos, null, player, null);
        mc.func_71401_C().tick();
        return player.field_70170_p.func_175625_s(pos);
    }

    private int rightClick(Block block, BlockPos pos) {
        block.func_180639_a(player.field_70170_p, pos, null, player, null, null, 0, 0, 0);
        // -1 means no ModularContainer is open; otherwise it returns the id from its
        // MarkerGuiData, 0 or 1 depending on the block.
        return player.field_71070_bA instanceof ModularContainer container ? ((MarkerGuiData) container.getGuiData()).id : -1;
    }

    @Test
    void smokeTestPassesOnTheStandInClient() throws Exception {
        // Starts a new JVM through GradleStart with the three mod classes as arguments and the
        // smoke-test property set. The test passes only if the combined output contains the
        // success line.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Dflexiblemarker.smokeTest=true",
                "-Dorg.apache.logging.log4j.level=INFO", "GradleStart", "com.kotori316.marker.Marker",
                "buildcraft.lib.BCLib", "com.yogpc.qp.QuarryPlus").redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes());
        assertTrue(log.contains("Flexible Marker smoke passed"), log);
    }

    @Test
    void placedMarkersInitFromThePlacerAndOpenTheirScreens() {
        TileFlexMarker flex = (TileFlexMarker) place(Marker.blockMarker, FLEX);
        Tile16Marker chunk = (Tile16Marker) place(Marker.block16Marker, CHUNK);
        assertEquals(EnumFacing.WEST, flex.direction);
        // Placer x 0.5 is not past 2.5, so xSign is 1 and max x is 2 + 17 = 19. Placer z 4.5 is
        // past 2.5, so zSign is -1 and min z is 2 - 17 = -15.
        assertEquals(new BlockPos(2, 64, -15), chunk.min());
        assertEquals(new BlockPos(19, 64, 2), chunk.max());
        assertEquals(0, rightClick(Marker.blockMarker, FLEX));
        assertEquals(1, rightClick(Marker.block16Marker, CHUNK));
        // With shift held, one press of top_y_plus is expected to raise the top from 64 to 80.
        GuiScreen.shiftKeyDown = true;
        ((ModularContainer) mc.field_71439_g.field_71070_bA).getScreen().getMainPanel().getChildren().stream()
                .filter(widget -> widget.isName("top_y_plus"))
                .forEach(widget -> ((ButtonWidget<?>) widget).onMousePressed(0));
        GuiScreen.shiftKeyDown = false;
        assertEquals(80, chunk.max().func_177956_o());
        player.field_70170_p.func_175656_a(FLEX, Marker.blockMarker.func_176223_P());
        mc.func_71401_C().tick();
        assertNull(((TileFlexMarker) mc.field_71441_e.func_175625_s(FLEX)).min());
    }

    @Test
    void settingsKeepValuesInRange() {
        TileFlexMarker flex = (TileFlexMarker) place(Marker.blockMarker, FLEX);
        // distance is expected to clamp to 1..64: 0 reads back as 1, and 65 puts min x at -64 for
        // the tile at x 0.
        MarkerSettings.distance(flex, TileFlexMarker.Movable.FORWARD, 0);
        assertEquals(1, MarkerSettings.distance(flex, TileFlexMarker.Movable.FORWARD));
        MarkerSettings.distance(flex, TileFlexMarker.Movable.FORWARD, 65);
        assertEquals(-64, flex.min().func_177958_n());
        Tile16Marker chunk = (Tile16Marker) place(Marker.block16Marker, CHUNK);
        MarkerSettings.chunks(chunk, 0);
        assertEquals(16, chunk.getConfiguredSize());
        MarkerSettings.chunks(chunk, MarkerSettings.MAX_CHUNKS + 1);
        assertEquals(MarkerSettings.MAX_CHUNKS * 16, chunk.getConfiguredSize());
        // Here 7 chunks would put the corner at MAX_VALUE - 100 + 113, which is past the int
        // range, so the size is expected to stay 16.
        Tile16Marker far = (Tile16Marker) place(Marker.block16Marker, new BlockPos(Integer.MAX_VALUE - 100, 64, 0));
        MarkerSettings.chunks(far, 7);
        assertEquals(16, far.getConfiguredSize());
        MarkerSettings.top(chunk, 300);
        MarkerSettings.bottom(chunk, 300);
        // Heights are expected to clamp to 255, and top is expected not to drop below a bottom of
        // 255.
        MarkerSettings.top(chunk, 0);
        assertEquals(255, chunk.min().func_177956_o());
        assertEquals(255, chunk.max().func_177956_o());
    }

    @Test
    void onlyALivePlayerNearTheRightMarkerMayUseItsScreen() {
        place(Marker.blockMarker, FLEX);
        FakePlayer fake = new FakePlayer(player.field_70170_p);
        // Each of these opens is expected to be refused: a FakePlayer, the client world, and guiId
        // 1 at a flex marker.
        MarkerGuiFactory.open(fake, 0, player.field_70170_p, FLEX);
        MarkerGuiFactory.open(player, 0, mc.field_71441_e, FLEX);
        MarkerGuiFactory.open(player, 1, player.field_70170_p, FLEX);
        assertNull(fake.field_71070_bA);
        assertNull(player.field_71070_bA);
        assertEquals(0, rightClick(Marker.blockMarker, FLEX));
        // At z 9 the squared distance to the block centre is 8.5² + 0.5² = 72.5, against 16.25 at
        // z 4.5, and the tick is expected to close the screen.
        player.field_71135_a.func_147364_a(0.5, 64, 9, 0, 0);
        mc.func_71401_C().tick();
        assertNull(mc.field_71439_g.field_71070_bA);
        player.field_71135_a.func_147364_a(0.5, 64, 4.5, 0, 0);
        player.field_70128_L = true;
        assertEquals(-1, rightClick(Marker.blockMarker, FLEX));
    }
}
