/*
 * Draws thick lines as textured quads on the client. A Box runs from start to end with a
 * cross-section of size. render splits it along its main axis into pieces one size long, each with
 * four side faces, plus optional end caps. outline builds the twelve edges of the cuboid through
 * the block centres of min and max, each 0.125 thick and without caps.
 */
package com.kotori316.marker.render;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class Box {
    private final double[] start;
    private final double[] end;
    private final double[] size;
    private final boolean firstSide;
    private final boolean endSide;

    private Box(double[] start, double[] end, double[] size, boolean firstSide, boolean endSide) {
        this.start = start;
        this.end = end;
        this.size = size;
        this.firstSide = firstSide;
        this.endSide = endSide;
    }

    public static Box apply(double startX, double startY, double startZ, double endX, double endY, double endZ,
            double sizeX, double sizeY, double sizeZ, boolean firstSide, boolean endSide) {
        return new Box(new double[] {startX, startY, startZ}, new double[] {endX, endY, endZ},
                new double[] {sizeX, sizeY, sizeZ}, firstSide, endSide);
    }

    public static Box[] outline(BlockPos min, BlockPos max) {
        double[] low = {min.func_177958_n() + 0.5, min.func_177956_o() + 0.5, min.func_177952_p() + 0.5};
        double[] high = {max.func_177958_n() + 0.5, max.func_177956_o() + 0.5, max.func_177952_p() + 0.5};
        Box[] boxes = new Box[12];
        for (int edge = 0; edge < 12; edge++) {
            double[] from = low.clone();
            double[] to = high.clone();
            for (int i = 0; i < 3; i++) {
                if (i != edge / 4) {
                    // edge / 4 is the axis the edge runs along, and bits 0 and 1 of edge choose
                    // low or high on the other two axes. For example, edge 5 runs along y: bit 0
                    // gives high z and bit 1 gives low x, so it spans (low x, low y, high z) to
                    // (low x, high y, high z).
                    from[i] = to[i] = (edge >> (i + 2 - edge / 4) % 3 & 1) == 1 ? high[i] : low[i];
                }
            }
            boxes[edge] = new Box(from, to, new double[] {0.125, 0.125, 0.125}, false, false);
        }
        return boxes;
    }

    public void render(BufferBuilder buffer, TextureAtlasSprite sprite) {
        double[] delta = {end[0] - start[0], end[1] - start[1], end[2] - start[2]};
        double length = Math.sqrt(delta[0] * delta[0] + delta[1] * delta[1] + delta[2] * delta[2]);
        // The largest delta component picks the axis, with ties going to x and then to y. A length
        // of 0 gives a scale of 0, which puts every vertex at start.
        int axis = Math.abs(delta[0]) >= Math.max(Math.abs(delta[1]), Math.abs(delta[2])) ? 0
                : Math.abs(delta[1]) >= Math.abs(delta[2]) ? 1 : 2;
        double piece = size[axis];
        double scale = length == 0 ? 0 : 1 / length;
        // For example, length 1.3 with piece 0.125 runs i from 0 to 10; the last piece spans 1.25
        // to 1.3, and its u goes from 0 to 6.4.
        for (int i = 0; i <= MathHelper.func_76128_c(length / piece); i++) {
            double from = i * piece;
            double to = Math.min(length, from + piece);
            for (int side = 0; side < 4; side++) {
                for (int k = 0; k < 4; k++) {
                    double t = k < 2 ? from : to;
                    // Side s uses corners s and s + 1, with 4 wrapping to 0 through corner % 4, so
                    // the four sides go round the cross-section.
                    vertex(buffer, sprite, delta, axis, t * scale, side + (middle(k) ? 1 : 0),
                            16 * (t - from) / piece, middle(k) ? 16 : 0);
                }
            }
        }
        for (int k = 0; firstSide && k < 4; k++) {
            // The start cap lists corners in the reverse order of the end cap, so the two caps
            // wind opposite ways.
            vertex(buffer, sprite, delta, axis, 0, 3 - k, middle(k) ? 16 : 0, k >= 2 ? 16 : 0);
        }
        for (int k = 0; endSide && k < 4; k++) {
            vertex(buffer, sprite, delta, axis, 1, k, middle(k) ? 16 : 0, k >= 2 ? 16 : 0);
        }
    }

    private static boolean middle(int corner) {
        return corner % 4 == 1 || corner % 4 == 2;
    }

    private void vertex(BufferBuilder buffer, TextureAtlasSprite sprite, double[] delta, int axis, double t,
            int corner, double u, double v) {
        double[] pos = new double[3];
        for (int i = 0; i < 3; i++) {
            pos[i] = start[i] + delta[i] * t;
        }
        // Corner 0 sits at minus/minus on the two other axes, 1 at plus/minus, 2 at plus/plus and
        // 3 at minus/plus, each offset by half of size.
        pos[(axis + 1) % 3] += (middle(corner) ? 0.5 : -0.5) * size[(axis + 1) % 3];
        pos[(axis + 2) % 3] += (corner % 4 >= 2 ? 0.5 : -0.5) * size[(axis + 2) % 3];
        buffer.func_181662_b(pos[0], pos[1], pos[2])
                .func_181669_b(255, 255, 255, 255)
                .func_187315_a(sprite.func_94214_a(u), sprite.func_94207_b(v))
                .func_187314_a(240, 240)
                .func_181675_d();
    }
}
