// Stand-in.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    /**
     * Only 36 main slots; vanilla also has armor and offhand slots.
     */
    private final ItemStack[] stacks = new ItemStack[36];
    private ItemStack held = ItemStack.field_190927_a;

    public InventoryPlayer() {
        Arrays.fill(stacks, held);
    }

    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
    }

    public ItemStack func_70445_o() {
        return held;
    }

    public void func_70437_b(ItemStack stack) {
        held = stack;
    }

    public void func_70455_b(InventoryPlayer other) {
        System.arraycopy(other.stacks, 0, stacks, 0, stacks.length);
        held = other.held;
    }
}
