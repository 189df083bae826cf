// Stand-in.
package net.minecraft.inventory;

public enum ClickType {
    /**
     * Only one of vanilla's click types is defined here.
     */
    PICKUP
}
