/*
 * Shows the top page of a panel: a looping video played from a locally downloaded file, a
 * thumbnail, a blinking row of down arrows and a pulsing call-to-action image. Tapping the arrows
 * or the call to action broadcasts a request to move to the panel's child page. onCreateView
 * builds the player and media source factory and reads the panel and skin from the arguments. The
 * video is only prepared when onVisible(true) arrives and is stopped on onVisible(false).
 * Animators are cancelled in onDestroyView, and the player is released in onDestroy.
 */
package com.gardenor.core.ads.immersive.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.model.Panel;
import com.gardenor.core.ads.immersive.model.Skin;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyImmersiveVideoLoopFragment extends EasyImmersivePageFragment {

    private static final String SKIN = "skin";
    private static final String PANEL = "panel";
    /**
     * Length of each step of the down-arrow animation; AnimatorSet.setDuration applies it to every
     * child, so the ten steps make one 2000 ms cycle.
     */
    private static final int ANIM_STEP_DURATION = 200;

    /**
     * Used to post player preparation onto the main looper from onVisible.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in onCreateView, replaced if the view is created again, and released in onDestroy,
     * so it can outlive a single view.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Stays null when the video file has not been downloaded, and onVisible then never starts
     * playback.
     */
    private Uri mVideoUri;
    private ExtractorMediaSource.Factory mMediaSourceFactory;
    /**
     * The children of the down-button container, in layout order; the animation addresses them by
     * index.
     */
    private ImageView[] mDownButtons;
    private AnimatorSet mDownButtonsAnimator;
    private ObjectAnimator mCtaAnimator;

    /**
     * The panel must be non-null because its position goes into the base bundle; the skin and
     * panel travel as parcelables and are read back in onCreateView.
     */
    public static EasyImmersiveVideoLoopFragment newInstance(int adId, Skin skin, Panel panel) {
        Bundle args = EasyImmersivePageFragment.getBundle(adId, panel.getPosition());
        args.putParcelable(SKIN, skin);
        args.putParcelable(PANEL, panel);
        EasyImmersiveVideoLoopFragment fragment = new EasyImmersiveVideoLoopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.easy_fragment_immersive_video_loop, container, false);

        SurfaceView surfaceView = view.findViewById(R.id.easy_video);

        // When the view is created again for the same fragment, the earlier player is released
        // first so that only one player holds a decoder and surface.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = ExoPlayerFactory.newSimpleInstance(requireContext());
        mPlayer.setVideoSurfaceView(surfaceView);
        // REPEAT_MODE_ALL restarts the single video at its end, which gives the endless loop.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        DefaultDataSourceFactory dataSourcedataSourceFactory =
                new DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "Immersive"));
        // Kept so that onVisible can build a fresh media source each time the page becomes
        // visible.
        mMediaSourceFactory = new ExtractorMediaSource.Factory(dataSourcedataSourceFactory);

        ImageView thumbnail = view.findViewById(R.id.easy_thumbnail);

        ViewGroup downButton = view.findViewById(R.id.easy_down_button);
        ViewGroup cta = view.findViewById(R.id.easy_cta);
        ImageView ctaImage = view.findViewById(R.id.easy_cta_image);
        TextView ctaText = view.findViewById(R.id.easy_cta_text);

        EasyImmersiveManager manager = EasyImmersiveManager.get(getContext());

        Panel panel = getArguments().getParcelable(PANEL);
        Skin skin = getArguments().getParcelable(SKIN);
        // If either is missing, the view is returned with no media, no listeners and no
        // animations.
        if (panel != null && skin != null) {
            File videoFile = manager.getDownloadedFile(panel.getMediaUrl());
            mVideoUri = videoFile == null ? null : Uri.fromFile(videoFile);

            File thumbnailFile = manager.getDownloadedThumbnailFile(panel.getMediaUrl());
            if (thumbnailFile != null) {
                // The thumbnail is already a local file, so Glide is told not to cache it on disk
                // again.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this).load(thumbnailFile).apply(options).into(thumbnail);
            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToChild();
                }
            };
            int color = skin.getColor("bottomArrow");

            // Handling the down buttons blinking animation
            downButton.setOnClickListener(clickListener);
            // Each drawable is mutated before tinting so that the multiply filter does not reach
            // other views that share the same drawable state.
            mDownButtons = new ImageView[downButton.getChildCount()];
            for (int i = 0; i < downButton.getChildCount(); i++) {
                mDownButtons[i] = (ImageView) downButton.getChildAt(i);
                mDownButtons[i].getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            // The animation addresses indices 0, 1 and 2, so the container needs at least three
            // ImageView children.
            animateDownButtons();

            cta.setOnClickListener(clickListener);

            // Give the image view its target size up front so that Glide does not adapt the View size.
            File file = manager.getDownloadedFile(panel.getCallToAction().getImage());
            Point size = manager.getDownloadedImageTargetSize(panel.getCallToAction().getImage());
            // With no known target size, the layout's own width and height stay in place.
            if (size != null) {
                ViewGroup.LayoutParams params = ctaImage.getLayoutParams();
                params.width = size.x;
                params.height = size.y;
                ctaImage.setLayoutParams(params);
            }

            // Load image & add a little animation...
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this)
                    .asBitmap()
                    .apply(options)
                    .load(file).into(new BitmapImageViewTarget(ctaImage) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                    // Pulses the image from full size down to 80 percent over 1000 ms and back
                    // again, repeating forever, so one full pulse lasts 2 s. It is kept in
                    // mCtaAnimator so that onDestroyView can cancel it.
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                            ctaImage,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, .8F),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, .8F));
                    animator.setDuration(1000L);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    mCtaAnimator = animator;
                    animator.start();
                }
            });

            ctaText.setTextColor(skin.getColor("callToAction"));
            ctaText.setText(panel.getCallToAction().getLabel());
        }

        return view;
    }

    /**
     * Builds ten alpha steps that run one after another. Each ObjectAnimator has only an end
     * value, so it animates from whatever alpha the arrow has at that moment. The order is: arrow
     * 1 shows, 0 hides, 2 shows, 1 hides, 2 hides, 2 shows, 1 shows, 2 hides, 0 shows, 1 hides.
     */
    private void animateDownButtons() {
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(mDownButtons[1], "alpha", 1F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[0], "alpha", 0F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[2], "alpha", 1F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[1], "alpha", 0F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[2], "alpha", 0F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[2], "alpha", 1F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[1], "alpha", 1F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[2], "alpha", 0F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[0], "alpha", 1F));
        animators.add(ObjectAnimator.ofFloat(mDownButtons[1], "alpha", 0F));

        AnimatorSet set = new AnimatorSet();
        mDownButtonsAnimator = set;
        set.setDuration(ANIM_STEP_DURATION);
        set.playSequentially(animators);
        // Restarts the set each time it ends on its own, so it loops. Cancelling an AnimatorSet
        // also calls onAnimationEnd, so the flag stops a cancelled set from starting again.
        set.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Reset on every start, so a set that was cancelled and then started again keeps
                // looping.
                mCanceled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    set.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }
        });
        set.start();
    }


    /**
     * Sends this page's position with ACTION_GO_TO_CHILD. Only the vertical pager whose panel has
     * the same position scrolls to its bottom page.
     */
    private synchronized void goToChild() {
        Intent intent = new Intent(EasyVerticalPagerFragment.ACTION_GO_TO_CHILD);
        intent.putExtra(EasyVerticalPagerFragment.POSITION, mPosition);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);

        // Does nothing when the player is missing or the video was never downloaded.
        if (mPlayer != null && mVideoUri != null) {
            if (visible) {
                // Each time the page becomes visible, a new source is built and prepared, so
                // playback restarts from the beginning. The work runs on the main looper after the
                // current call returns.
                mMainHandler.post(() -> {
                    ExtractorMediaSource mediaSource = mMediaSourceFactory.createMediaSource(mVideoUri);

                    // Prepare the player with the source.
                    mPlayer.prepare(mediaSource);
                    mPlayer.setPlayWhenReady(true);
                });
            } else {
                // Stopping drops the prepared source, which is why the next visible call prepares
                // again.
                mPlayer.stop();
            }
        }
    }

    @Override
    protected boolean isChild() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling here means the down-arrow listener sees the cancel and does not restart the
        // set.
        if (mDownButtonsAnimator != null) {
            mDownButtonsAnimator.cancel();
        }
        if (mCtaAnimator != null) {
            mCtaAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is released only here, when the fragment itself is destroyed, not when its
        // view is.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
}
