package com.gardenor.webediads.player.util;

/**
 * Playback callbacks of a wrapped media player: prepared, error and completion.
 */
public class MediaPlayerStateWrapper {

    public interface OnPreparedListener {
        void onPrepared(MediaPlayerStateWrapper mediaPlayerStateWrapper);
    }

    public interface OnErrorListener {
        /**
         * Returns true when the error was handled.
         */
        boolean onError(MediaPlayerStateWrapper mediaPlayerStateWrapper, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayerStateWrapper mediaPlayerStateWrapper);
    }
}
