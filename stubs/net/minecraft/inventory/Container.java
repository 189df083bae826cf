// Stand-in.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75142_b() {
    }

    /**
     * Only swaps the held and slot stacks, ignoring button and type, unlike vanilla.
     */
    public ItemStack func_184996_a(int slotId, int button, ClickType type, EntityPlayer player) {
        Slot slot = field_75151_b.get(slotId);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack held = inventory.func_70445_o();
        inventory.func_70437_b(slot.func_75211_c());
        slot.func_75215_d(held);
        return held;
    }
}
