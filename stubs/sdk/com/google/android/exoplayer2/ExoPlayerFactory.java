// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory of ExoPlayer 2.10/2.11 (removed before the
// served 2.14.2): builds the player through the 2.14.2 SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
