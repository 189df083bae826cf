// Stand-in.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer extends UnpooledHeapByteBuf {
    public PacketBuffer() {
        super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
    }

    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /**
     * Has no five-byte limit, where vanilla throws on an oversized VarInt.
     */
    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte part = readByte();
            value |= (part & 127) << shift;
            if (part >= 0) {
                return value;
            }
        }
    }

    /**
     * Writes three ints, where vanilla packs the position into one long.
     */
    public PacketBuffer func_179255_a(BlockPos pos) {
        writeInt(pos.func_177958_n());
        writeInt(pos.func_177956_o());
        writeInt(pos.func_177952_p());
        return this;
    }

    public BlockPos func_179259_c() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public PacketBuffer func_150786_a(NBTTagCompound tag) {
        func_150787_b(tag.size());
        tag.forEach((key, value) -> {
            func_150787_b(key.length());
            writeCharSequence(key, StandardCharsets.UTF_8);
            writeInt(value);
        });
        return this;
    }

    public NBTTagCompound func_150793_b() {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = func_150792_a(); i > 0; i--) {
            tag.func_74768_a(readCharSequence(func_150792_a(), StandardCharsets.UTF_8).toString(), readInt());
        }
        return tag;
    }
}
