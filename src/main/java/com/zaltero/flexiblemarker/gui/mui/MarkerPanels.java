/*
 * Lays out the two marker screens and ties each control to a server-side change. build picks the
 * flexible layout for TileFlexMarker and the chunk layout otherwise; createPanel only passes tiles
 * that passed canInteractWith, so the cast holds. number and button register sync values and
 * synced actions whose handlers first call editable, so edits apply only on the server while the
 * player may still use this exact tile. Text fields show values from tile getters, and input goes
 * through MarkerSettings, which clamps it.
 */
package com.zaltero.flexiblemarker.gui.mui;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.screen.ModularPanel;
import com.cleanroommc.modularui.value.sync.IntSyncValue;
import com.cleanroommc.modularui.value.sync.PanelSyncManager;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.cleanroommc.modularui.widgets.SlotGroupWidget;
import com.cleanroommc.modularui.widgets.textfield.TextFieldWidget;
import com.kotori316.marker.Tile16Marker;
import com.kotori316.marker.TileFlexMarker;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;

final class MarkerPanels {
    private MarkerPanels() {
    }

    static ModularPanel build(MarkerGuiData data, TileEntity tile, PanelSyncManager sync) {
        return tile instanceof TileFlexMarker flex
                ? flexible(data, flex, sync)
                : chunk(data, (Tile16Marker) tile, sync);
    }

    /**
     * Shared frame 248 wide: title, close button, an inventory label placed 95 above the bottom
     * edge, and the player inventory slots.
     */
    private static ModularPanel panel(String name, String title, int height) {
        ModularPanel panel = ModularPanel.defaultPanel(name, 248, height);
        panel.child(IKey.lang(title).asWidget().pos(8, 6).size(220, 12));
        panel.child(ButtonWidget.panelCloseButton());
        panel.child(IKey.lang("container.inventory").asWidget().pos(43, height - 95).height(10));
        panel.child(SlotGroupWidget.playerInventory(7, true));
        return panel;
    }

    /**
     * Re-run on every received edit, since the player may have moved away or the tile been
     * replaced after the screen opened; the client side always gets false.
     */
    private static boolean editable(MarkerGuiData data, TileEntity tile, PanelSyncManager sync) {
        return !sync.isClient()
                && MarkerGuiFactory.INSTANCE.canInteractWith(data.getPlayer(), data)
                && data.getTileEntity() == tile;
    }

    private static IntSyncValue number(
            MarkerGuiData data,
            TileEntity tile,
            PanelSyncManager sync,
            String name,
            IntSupplier getter,
            IntConsumer setter
    ) {
        // The getter feeds the shown value, and incoming values reach the setter only when
        // editable holds.
        IntSyncValue value = new IntSyncValue(getter, input -> {
            if (editable(data, tile, sync)) {
                setter.accept(input);
            }
        });
        sync.syncValue(name, 0, value);
        return value;
    }

    private static void button(
            MarkerGuiData data,
            TileEntity tile,
            PanelSyncManager sync,
            ModularPanel panel,
            String name,
            int x,
            int y,
            int width,
            String label,
            Consumer<PacketBuffer> action
    ) {
        // callSyncedAction in the press handler finds this action by name; the action itself runs
        // only while editable holds.
        sync.registerSyncedAction(name, false, true, buffer -> {
            if (editable(data, tile, sync)) {
                action.accept(buffer);
            }
        });
        ButtonWidget<?> button = new ButtonWidget<>()
                .name(name)
                .pos(x, y)
                .size(width, 18)
                .overlay(IKey.str(label))
                .onMousePressed(mouse -> {
                    // Only button 0 triggers; other buttons return false and the press is left
                    // unhandled.
                    if (mouse != 0) {
                        return false;
                    }
                    sync.callSyncedAction(name, buffer -> MarkerClientInput.write(buffer, mouse));
                    return true;
                });
        panel.child(button);
    }

    private static ModularPanel flexible(MarkerGuiData data, TileFlexMarker tile, PanelSyncManager sync) {
        ModularPanel panel = panel("flexible_marker", "tile.flexiblemarker.name", 222);
        int row = 0;
        // One row per Movable value, 20 pixels apart from y 25; row names come from the enum name,
        // so every sync key is distinct.
        for (TileFlexMarker.Movable direction : TileFlexMarker.Movable.values()) {
            int y = 25 + row++ * 20;
            String prefix = direction.name().toLowerCase(Locale.ROOT);
            panel.child(IKey.lang(direction.transName).asWidget().pos(8, y + 4).width(68));
            IntSyncValue value = number(data, tile, sync, prefix + "_distance",
                    () -> MarkerSettings.distance(tile, direction),
                    input -> MarkerSettings.distance(tile, direction, input));
            // The field accepts 0 to 64 in two digits; MarkerSettings.distance turns 0 into 1
            // unless the distance is already 0.
            panel.child(new TextFieldWidget()
                    .name(prefix + "_input")
                    .value(value)
                    .setNumbers(0, 64)
                    .setMaxLength(2)
                    .pos(136, y)
                    .size(36, 18));
            // Parallel arrays: steps of -16, -1, +1 and +16 sit at these x positions around the
            // text field at 136, named as the prefix plus _minus16, _minus1, _plus1 or _plus16.
            int[] amounts = {-16, -1, 1, 16};
            int[] positions = {80, 108, 178, 206};
            for (int i = 0; i < amounts.length; i++) {
                int amount = amounts[i];
                // These actions ignore the click data and always move by the fixed amount.
                button(data, tile, sync, panel, prefix + (amount > 0 ? "_plus" : "_minus") + Math.abs(amount),
                        positions[i], y, 26, amount > 0 ? "+" + amount : String.valueOf(amount),
                        buffer -> MarkerSettings.move(tile, direction, amount));
            }
        }
        return panel;
    }

    private static ModularPanel chunk(MarkerGuiData data, Tile16Marker tile, PanelSyncManager sync) {
        ModularPanel panel = panel("chunk_marker", "tile.marker16.name", 204);
        // Three columns at x 8, 88 and 168 for bottom y, chunk count and top y; names, titles,
        // getters and setters are indexed alike.
        int[] positions = {8, 88, 168};
        String[] names = {"bottom_y", "chunk_count", "top_y"};
        String[] titles = {"gui.mui.bottom_y", "gui.mui.chunks", "gui.mui.top_y"};
        // The chunk count is the configured size divided by 16, so a size of 48 shows 3.
        IntSupplier[] getters = {
                () -> tile.min().func_177956_o(),
                () -> tile.getConfiguredSize() / 16,
                () -> tile.max().func_177956_o()
        };
        IntConsumer[] setters = {
                newValue -> MarkerSettings.bottom(tile, newValue),
                newValue -> MarkerSettings.chunks(tile, newValue),
                newValue -> MarkerSettings.top(tile, newValue)
        };
        for (int i = 0; i < 3; i++) {
            // Copied per pass because the lambda below needs an effectively final index.
            int column = i;
            String name = names[i];
            int x = positions[i];
            panel.child(IKey.lang(titles[i]).asWidget().pos(x, 26).size(72, 12));
            IntSyncValue value = number(data, tile, sync, name, getters[i], setters[i]);
            // Chunk count accepts 1 to MAX_CHUNKS in up to nine digits; the y fields accept 0 to
            // maxY in up to four.
            panel.child(new TextFieldWidget()
                    .name(name + "_input")
                    .value(value)
                    .setNumbers(i == 1 ? 1 : 0, i == 1 ? MarkerSettings.MAX_CHUNKS : MarkerSettings.maxY(tile))
                    .setMaxLength(i == 1 ? 9 : 4)
                    .pos(x, 43)
                    .size(72, 18));
            // Each column gets a + button at its x and a - button 38 to the right.
            for (int sign : new int[] {1, -1}) {
                button(data, tile, sync, panel, name + (sign > 0 ? "_plus" : "_minus"), x + (sign > 0 ? 0 : 38), 65, 34,
                        sign > 0 ? "+" : "-",
                        buffer -> {
                            // Skip the mouse button, then read the shift and ctrl modifier states
                            buffer.readInt();
                            boolean shift = buffer.readBoolean();
                            boolean ctrl = buffer.readBoolean();
                            // The chunk column always steps by one; the y columns step by delta,
                            // so shift alone moves 16 and both modifiers 64. Example: top at 60
                            // with shift on minus gives 44, which top then clamps to at least the
                            // bottom y.
                            int amount = column == 1 ? 1 : MarkerSettings.delta(shift, ctrl);
                            setters[column].accept(getters[column].getAsInt() + sign * amount);
                        });
            }
        }
        panel.child(IKey.lang("gui.mui.modifiers").asWidget().pos(8, 88).size(232, 10));
        return panel;
    }
}
