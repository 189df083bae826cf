// Stand-in.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public record Slot(InventoryPlayer inventory, int getSlotIndex) {
    public ItemStack func_75211_c() {
        return inventory.func_70301_a(getSlotIndex);
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(getSlotIndex, stack);
    }
}
