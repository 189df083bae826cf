/*
 * Applies clamped edits from the marker screens to the tiles and marks each changed tile dirty.
 * Reads go through the tiles' own geometry methods, so a value set here is what the panel getters
 * read back.
 */
package com.zaltero.flexiblemarker.gui.mui;

import com.kotori316.marker.Tile16Marker;
import com.kotori316.marker.TileFlexMarker;

import net.minecraft.tileentity.TileEntity;

final class MarkerSettings {
    static final int MAX_CHUNKS = 134_217_727;

    private MarkerSettings() {
    }

    static int delta(boolean shift, boolean ctrl) {
        // Neither flag gives 1, ctrl alone 4, shift alone 16, both 64.
        return shift ? ctrl ? 64 : 16 : ctrl ? 4 : 1;
    }

    static int distance(TileFlexMarker tile, TileFlexMarker.Movable direction) {
        return direction.distanceFromOrigin(tile.func_174877_v(), tile.min(), tile.max(), tile.direction);
    }

    static void distance(TileFlexMarker tile, TileFlexMarker.Movable direction, int target) {
        // A target of 0 is ignored only when the distance is already 0; otherwise it is clamped to
        // 1..64 and the difference moved, so current 5 and target 70 moves by 59.
        if (target != 0 || distance(tile, direction) != 0) {
            move(tile, direction, Math.max(1, Math.min(64, target)) - distance(tile, direction));
        }
    }

    static void move(TileFlexMarker tile, TileFlexMarker.Movable direction, int amount) {
        // A zero step leaves the tile and its dirty flag untouched.
        if (amount == 0) {
            return;
        }
        tile.move(direction, amount);
        tile.func_70296_d();
    }

    static int maxY(TileEntity tile) {
        // One below a world value, floored at 0.
        return Math.max(0, tile.func_145831_w().func_72940_L() - 1);
    }

    static void chunks(Tile16Marker tile, int chunks) {
        int clamped = Math.max(1, Math.min(MAX_CHUNKS, chunks));
        // Computed as long; at MAX_CHUNKS it is 2,147,483,633, so the change is dropped whenever
        // either checked coordinate exceeds 14 in magnitude.
        long distance = clamped * 16L + 1;
        if (Math.abs((long) tile.func_174877_v().func_177958_n()) + distance > Integer.MAX_VALUE
                || Math.abs((long) tile.func_174877_v().func_177952_p()) + distance > Integer.MAX_VALUE) {
            return;
        }
        tile.changeSize(clamped * 16, tile.max().func_177956_o(), tile.min().func_177956_o());
        tile.func_70296_d();
    }

    /**
     * Top is clamped between the current bottom y and maxY; bottom below is clamped between 0 and
     * the current top.
     */
    static void top(Tile16Marker tile, int value) {
        tile.changeSize(tile.getConfiguredSize(), Math.max(tile.min().func_177956_o(), Math.min(maxY(tile), value)),
                tile.min().func_177956_o());
        tile.func_70296_d();
    }

    static void bottom(Tile16Marker tile, int value) {
        tile.changeSize(tile.getConfiguredSize(), tile.max().func_177956_o(),
                Math.max(0, Math.min(tile.max().func_177956_o(), value)));
        tile.func_70296_d();
    }
}
