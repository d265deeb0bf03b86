// Stand-in for the Outbrain SDK: no recommendation server here, every fetch answers "no
// recommendations" (on the main thread), and viewability is not reported.
package com.outbrain.OBSDK;

public class OutbrainException extends Exception {
    public OutbrainException(String message) {
        super(message);
    }
}
