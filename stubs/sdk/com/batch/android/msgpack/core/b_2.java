// Stand-in for the Batch push SDK: its MessagePack packer, writing real MessagePack
// (https://msgpack.org spec) into a byte buffer.
package com.batch.android.msgpack.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class b_2 {
    private static final BigInteger UINT64_MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** The bytes packed so far. */
    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** nil */
    public b_2 d() throws IOException {
        out.write(0xc0);
        return this;
    }

    public b_2 a(boolean value) throws IOException {
        out.write(value ? 0xc3 : 0xc2);
        return this;
    }

    public b_2 a(byte value) throws IOException {
        return a((long) value);
    }

    public b_2 a(short value) throws IOException {
        return a((long) value);
    }

    public b_2 f(int value) throws IOException {
        return a((long) value);
    }

    /** An integer in its shortest form. */
    public b_2 a(long v) throws IOException {
        if (v >= 0) {
            if (v < 128) {
                out.write((int) v);
            } else if (v < (1L << 8)) {
                out.write(0xcc);
                writeBytes(v, 1);
            } else if (v < (1L << 16)) {
                out.write(0xcd);
                writeBytes(v, 2);
            } else if (v < (1L << 32)) {
                out.write(0xce);
                writeBytes(v, 4);
            } else {
                out.write(0xcf);
                writeBytes(v, 8);
            }
        } else {
            if (v >= -32) {
                out.write((int) (v & 0xff));
            } else if (v >= Byte.MIN_VALUE) {
                out.write(0xd0);
                writeBytes(v, 1);
            } else if (v >= Short.MIN_VALUE) {
                out.write(0xd1);
                writeBytes(v, 2);
            } else if (v >= Integer.MIN_VALUE) {
                out.write(0xd2);
                writeBytes(v, 4);
            } else {
                out.write(0xd3);
                writeBytes(v, 8);
            }
        }
        return this;
    }

    /** A big integer; it must fit in 64 bits (signed, or unsigned when positive). */
    public b_2 a(BigInteger value) throws IOException {
        if (value.bitLength() <= 63) {
            return a(value.longValue());
        }
        if (value.signum() > 0 && value.compareTo(UINT64_MAX) <= 0) {
            out.write(0xcf);
            writeBytes(value.longValue(), 8);
            return this;
        }
        throw new IllegalArgumentException("BigInteger out of 64-bit range: " + value);
    }

    public b_2 a(float value) throws IOException {
        out.write(0xca);
        writeBytes(Float.floatToIntBits(value) & 0xffffffffL, 4);
        return this;
    }

    public b_2 a(double value) throws IOException {
        out.write(0xcb);
        writeBytes(Double.doubleToLongBits(value), 8);
        return this;
    }

    /** A UTF-8 string; null packs as nil. */
    public b_2 a(String value) throws IOException {
        if (value == null) {
            return d();
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        if (length < 32) {
            out.write(0xa0 | length);
        } else if (length < (1 << 8)) {
            out.write(0xd9);
            writeBytes(length, 1);
        } else if (length < (1 << 16)) {
            out.write(0xda);
            writeBytes(length, 2);
        } else {
            out.write(0xdb);
            writeBytes(length, 4);
        }
        out.write(bytes);
        return this;
    }

    /** Header of a map of that many key/value pairs. */
    public b_2 g(int size) throws IOException {
        // A negative size is not rejected in this stub: it takes this first branch and writes a
        // single byte, unlike msgpack-java's packer, which throws IllegalArgumentException for a
        // map size below zero.
        if (size < 16) {
            out.write(0x80 | size);
        } else if (size < (1 << 16)) {
            out.write(0xde);
            writeBytes(size, 2);
        } else {
            out.write(0xdf);
            writeBytes(size, 4);
        }
        return this;
    }

    /** Header of an array of that many values. */
    public b_2 d(int size) throws IOException {
        // As with map headers, a negative array size is not rejected in this stub, unlike
        // msgpack-java's packer, which throws IllegalArgumentException.
        if (size < 16) {
            out.write(0x90 | size);
        } else if (size < (1 << 16)) {
            out.write(0xdc);
            writeBytes(size, 2);
        } else {
            out.write(0xdd);
            writeBytes(size, 4);
        }
        return this;
    }

    /** The low "count" bytes of the value, big-endian. */
    private void writeBytes(long value, int count) {
        for (int i = count - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }
}
