/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Wav: the placeholder media the server serves at each video address of its data (/videos/<name>):
 * seconds of silence as a plain WAV file (G.711 mu-law, 8 kHz, mono), which players recognise by
 * its content whatever the name says. No video is drawn or encoded.
 */
package com.gardenor.apiserver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Wav {

    private static final int SAMPLE_RATE = 8000;
    private static final short MU_LAW = 7;
    /** The mu-law code of a zero sample. */
    private static final byte MU_LAW_SILENCE = (byte) 0xFF;

    private Wav() {
    }

    /** Silence lasting the given seconds: a RIFF header, a "fmt " chunk and the samples. */
    static byte[] silence(int seconds) {
        int dataSize = seconds * SAMPLE_RATE;
        ByteBuffer wav = ByteBuffer.allocate(46 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(38 + dataSize);
        wav.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(18);
        wav.putShort(MU_LAW)
                .putShort((short) 1) // mono
                .putInt(SAMPLE_RATE)
                .putInt(SAMPLE_RATE) // bytes per second
                .putShort((short) 1) // bytes per sample
                .putShort((short) 8) // bits per sample
                .putShort((short) 0); // no format extension
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        byte[] bytes = wav.array();
        Arrays.fill(bytes, 46, bytes.length, MU_LAW_SILENCE);
        return bytes;
    }
}
