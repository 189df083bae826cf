// Stand-in.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private int width;
    private int height;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    /**
     * The name is ignored; vanilla keeps it as the icon name.
     */
    protected TextureAtlasSprite(String name) {
    }

    public void func_110966_b(int width) {
        this.width = width;
    }

    public void func_110969_c(int height) {
        this.height = height;
    }

    public void func_110971_a(int atlasWidth, int atlasHeight, int originX, int originY, boolean rotated) {
        minU = (float) originX / atlasWidth;
        maxU = (float) (originX + width) / atlasWidth;
        minV = (float) originY / atlasHeight;
        maxV = (float) (originY + height) / atlasHeight;
    }

    public float func_94214_a(double u) {
        return minU + (maxU - minU) * (float) u / 16;
    }

    public float func_94207_b(double v) {
        return minV + (maxV - minV) * (float) v / 16;
    }
}
