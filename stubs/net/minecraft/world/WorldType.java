// Stand-in.
package net.minecraft.world;

public enum WorldType {
    field_77138_c
}
