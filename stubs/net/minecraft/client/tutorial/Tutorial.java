// Stand-in.
package net.minecraft.client.tutorial;

public class Tutorial {
    public void func_191788_b() {
    }
}
