/*
 * Publishes now-playing information through an Android MediaSession. createMediaSession makes the
 * session once and returns it for reuse; updateMetadata sets the id, title, poster URI and
 * duration, then loads the HD poster as a bitmap with Glide and publishes the metadata from
 * Glide's callbacks; setMediaSessionState pushes the playback state with the play and pause
 * actions.
 */
package com.gardenor.webediads.player.tv;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardenor.webediads.player.models.MediaData;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NowPlayingUtils {


    /**
     * Nothing is published before Glide calls back, so the metadata appears only once the poster
     * loads, fails or is cleared.
     */
    public static void updateMetadata(Context context, final MediaSession session, final MediaData mediaData) {
        final MediaMetadata.Builder metadataBuilder = buildMetadata(mediaData);

        Glide.with(context)
                .asBitmap()
                .load(mediaData.getPosterHdUrl())
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        // The bitmap goes into the builder made before the load, so the title,
                        // poster URI and duration are published together with the art.
                        metadataBuilder.putBitmap(MediaMetadata.METADATA_KEY_ART, bitmap);
                        session.setMetadata(metadataBuilder.build());
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Publish the metadata without artwork
                        session.setMetadata(metadataBuilder.build());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // A fresh builder is used so the published metadata no longer carries the
                        // bitmap Glide has just cleared.
                        session.setMetadata(buildMetadata(mediaData).build());
                    }
                });
    }

    private static  MediaMetadata.Builder buildMetadata(MediaData mediaData) {
        final MediaMetadata.Builder builder = new MediaMetadata.Builder();
        // Concatenating with an empty string turns the id into the String this key takes.
        builder.putString(MediaMetadata.METADATA_KEY_MEDIA_ID, mediaData.getId() + "");

        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, mediaData.getTitle());
        builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, mediaData.getPosterUrl());
        builder.putLong(MediaMetadata.METADATA_KEY_DURATION, mediaData.getDuration());

        // The title is published under both the display title key and the plain title key.
        builder.putString(MediaMetadata.METADATA_KEY_TITLE, mediaData.getTitle());

        return builder;
    }


    public static MediaSession createMediaSession(Context context, MediaSession mMediaSession) {
        if (mMediaSession == null) {
            // Create the session only once; an existing one is returned as is.
            mMediaSession = new MediaSession(context,
                    context.getApplicationInfo().packageName);
            // An empty callback keeps the default handlers of MediaSession.Callback.
            mMediaSession.setCallback(new MediaSession.Callback() {
            });
            // Asks the system to route transport controls and media buttons to this session.
            mMediaSession.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS |
                    MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
        }
        return mMediaSession;
    }

    /**
     * playWhenReady is passed straight through as the PlaybackState state value at playback speed
     * 1, so callers have to pass one of the PlaybackState STATE_ constants rather than a true or
     * false flag.
     */
    public static void setMediaSessionState(MediaSession mMediaSession, int playWhenReady, long currentPosition) {


            PlaybackState.Builder playbackStateBuilder = new PlaybackState.Builder()
                    .setActions(getAvailableActions());
            playbackStateBuilder.setState(playWhenReady, currentPosition, 1);

            mMediaSession.setPlaybackState(playbackStateBuilder.build());
    }

    /**
     * The actions form a bitmask; only play and pause are advertised and no other action is
     * offered to controllers.
     */
    public static long getAvailableActions() {
        long actions =
                PlaybackState.ACTION_PLAY
                        | PlaybackState.ACTION_PAUSE;

        return actions;
    }
}
