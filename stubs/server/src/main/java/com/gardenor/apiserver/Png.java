/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Png: the placeholder images the server serves under /images/<name>.png (posters, stills, event
 * posters, pictos, logo): a plain PNG whose colours come from the name, drawn without AWT.
 */
package com.gardenor.apiserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    private Png() {
    }

    /** The image for a name: size by kind (still = landscape, picto/logo = square, else poster). */
    static byte[] forName(String name) {
        int width = 200;
        int height = 300;
        if (name.startsWith("still-")) {
            width = 320;
            height = 180;
        } else if (name.startsWith("picto-") || name.startsWith("logo")) {
            width = 64;
            height = 64;
        }
        float hue = (name.hashCode() & 0xffff) / 65536f;
        int background = hsv(hue, 0.55f, 0.55f);
        int band = hsv(hue, 0.25f, 0.92f);
        int frame = hsv(hue, 0.7f, 0.3f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                int border = Math.max(2, width / 40);
                int color;
                if (x < border || y < border || x >= width - border || y >= height - border) {
                    color = frame;
                } else if (y > height * 2 / 3 && y < height * 2 / 3 + height / 8) {
                    color = band;
                } else {
                    color = background;
                }
                raw[i++] = (byte) (color >> 16);
                raw[i++] = (byte) (color >> 8);
                raw[i++] = (byte) color;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8); // bit depth
            h.writeByte(2); // colour type: RGB
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(out, "IHDR", header.toByteArray());
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(compressed)) {
                z.write(raw);
            }
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static int hsv(float h, float s, float v) {
        float r;
        float g;
        float b;
        int sector = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        switch (sector) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
}
