// Stand-in.
package net.minecraft.client.renderer;

public class BufferBuilder {
    public BufferBuilder(int bufferSize) {
    }

    /**
     * These vertex calls record no data.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    public BufferBuilder func_187314_a(int sky, int block) {
        return this;
    }

    public void func_181675_d() {
    }
}
