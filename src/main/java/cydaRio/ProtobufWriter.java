package cydaRio;

import java.io.ByteArrayOutputStream;

/** Writes protobuf values (varints, zigzag varints, little-endian floats) into a growing byte array. */
public class ProtobufWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** A varint; a negative value takes ten bytes, as in protobuf. */
    public void writeInt32NoTag(int value) {
        writeVarint(value);
    }

    /** A zigzag varint: small negative values stay short. */
    public void writeSInt32NoTag(int value) {
        writeVarint(((long) ((value << 1) ^ (value >> 31))) & 0xFFFFFFFFL);
    }

    public void writeFloatNoTag(float value) {
        writeLittleEndian(Float.floatToIntBits(value), 4);
    }

    public void writeDoubleNoTag(double value) {
        writeLittleEndian(Double.doubleToLongBits(value), 8);
    }

    public void writeRawByte(int value) {
        out.write(value);
    }

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long bits, int count) {
        for (int i = 0; i < count; i++) {
            out.write((int) (bits >> (8 * i)) & 0xFF);
        }
    }
}
