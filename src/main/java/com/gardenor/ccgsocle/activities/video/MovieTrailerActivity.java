/*
 * Plays a movie trailer in an embedded player fragment, fetching the media either by code or from
 * a direct trailer URL. onCreate builds the player with its UI and analytics settings, then
 * request or prepareMediaFromUrl subscribes to a cached API call. On success the media is stored
 * in mMedia, and play hands its first rendition to the player along with a preroll ad URL from
 * getPrerollUrl. A failed load or a missing code shows a dialog whose button closes the screen,
 * and the close, cancel and end player callbacks also finish the activity. The pending
 * subscription is kept so onDestroy can drop it.
 */
package com.gardenor.ccgsocle.activities.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IFeedMedia;
import com.bratadex.model.IMedia;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.google.android.exoplayer2.util.Log;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.Category;
import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseActivity;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.util.collection.IterUtil;
import com.gardenor.webediads.player.fragments.PlayerFragment;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.StepProcess;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensionsIds;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;
import com.gardenor.webediads.player.models.tags.ga.CustomMetricsIds;
import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;
import com.gardenor.webediads.player.models.tags.krux.KruxEvent;
import com.gardenor.webediads.player.models.tags.loca.LocalyticsEvent;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import rx.Subscription;

public class MovieTrailerActivity extends BaseActivity implements PlayerInterface {

    /**
     * Ad request template; getPrerollUrl swaps the [videourl] marker for the encoded video address
     * and the [timestamp] marker for the current time in milliseconds.
     */
    private static final String PREROLL_URL = "https://pubads.g.doubleclick.net/gampad/live/ads?sz=480x360%7C480x361&iu=/YOUR_AD_NETWORK_CODE/YOUR_AD_UNIT/video&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&description_url=[videourl]&correlator=[timestamp]";

    /**
     * Read from the same extra slot that the movie screen uses for its movie code;
     * getOpenIntentWithMediaCode writes the media code there and onCreate reads it back.
     */
    private String mMediaCode;

    public static void openMe(Context context, IMovie movie) {
        Intent intent = new Intent(context, MovieTrailerActivity.class);
        new BundleManager().attachMovie(movie).into(intent);
        context.startActivity(intent);
    }

    /**
     * The string extra carries the trailer URL; when it is non-empty onCreate loads from it
     * instead of looking up a code, and the movie must be attached because its title is read.
     */
    public static void openMeWithTrailerUrl(Context context, IMovie movie, String trailerUrl) {
        Intent intent = new Intent(context, MovieTrailerActivity.class);
        new BundleManager().attachMovie(movie).attachString(trailerUrl).into(intent);
        context.startActivity(intent);
    }

    public static void openMe(Context context, String mediaCode) {
        context.startActivity(getOpenIntentWithMediaCode(context,mediaCode));
    }


    public static Intent getOpenIntentWithMediaCode(Context context, String mediaCode) {
        Intent intent = new Intent(context, MovieTrailerActivity.class);
        new BundleManager().attachACMovieCode(mediaCode).into(intent);
        return intent;
    }

    /**
     * Hashes the platform-default-charset bytes of s with MD5 and reads the 16-byte digest as an
     * unsigned big-endian number, so the result is a non-negative decimal string of at most 39
     * digits, since 2^128 is about 3.4 × 10^38. Null input gives null, and an unavailable MD5
     * algorithm gives an empty string.
     */
    public static String convertMd5Numeric(String s) {
        if (s == null) {
            return null;
        }
        MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");
            byte[] digest = m.digest(s.getBytes());
            BigInteger bigInt = new BigInteger(1, digest);
            return bigInt.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Keeps one id per install in the private preferences file named after the package plus
     * ".wbds". The first call stores a random int as text, which may be negative, such as "-734",
     * and later calls return that stored text. apply writes in the background, so the value is
     * returned before it reaches disk.
     */
    private static String getUniqueUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".wbds", Context.MODE_PRIVATE);
        if (prefs.contains("uuid")) {
            return prefs.getString("uuid", null);
        }
        String uuid = "" + new Random().nextInt();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("uuid", uuid);
        edit.apply();
        return uuid;
    }

    protected IMedia mMedia;
    protected PlayerFragment playerFragment;
    protected String trailerUrl;
    /**
     * Held so onDestroy can unsubscribe; only the most recent request is kept.
     */
    private Subscription mediaSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        BundleManager bundleManager = new BundleManager().from(this);
        IMovie movie = bundleManager.extractMovie();
        trailerUrl = bundleManager.extractString();
        mMediaCode = bundleManager.extractACMovieCode();

        PlayerFragment.Builder builder = new PlayerFragment.Builder();
        builder.setUiConfiguration(
                new UiConfiguration.Builder(this)
                        .setHasLikeButton(false)
                        .setHasShareButton(true)
                        .setFullscreenEnabled(true)
                        .build());
        // The player is told to report playing length as custom metric 1 and the video title as
        // custom dimension 9.
        final CustomMetricsIds customMetricsIds = new CustomMetricsIds();
        customMetricsIds.setVideoPlayingLengthId(1);
        final CustomDimensionsIds customDimensionsIds = new CustomDimensionsIds();
        customDimensionsIds.setVideoTitleId(9);
        builder.setGoogleAnalyticsIds(new GoogleAnalyticsIds(customDimensionsIds, customMetricsIds));

        playerFragment = builder.build();
        // The player fragment is in place before loading starts, so it exists when play is called
        // from a subscription callback.
        replaceFragment(R.id.video_container, playerFragment);

        // An empty or missing trailer URL means the media is looked up by code; otherwise it is
        // loaded straight from the URL.
        if (TextUtils.isEmpty(trailerUrl)) {
            request(movie);
        } else {
            prepareMediaFromUrl(trailerUrl, movie);
        }
    }

    private void request(IMovie movie) {

        ApiRequestParams params = new ApiRequestParams();
        // The movie's trailer code counts only when the movie, its trailer and a non-zero code are
        // all present. Without it and without a media code extra there is nothing to ask for, so
        // the error dialog shows at once.
        if ((movie == null || movie.getTrailer() == null || movie.getTrailer().getCode() == 0) && TextUtils.isEmpty(mMediaCode)) {
            Log.d("SHOWERRORPLAYER", "show error 2");
            showError();
        } else {
            // The trailer code wins over the extra: a movie whose trailer code is 4521 requests
            // "4521" even if a media code was passed, while a null movie with media code "abc"
            // requests "abc".
            params.mediaCode = (movie == null || movie.getTrailer() == null || movie.getTrailer().getCode() == 0) ? mMediaCode : String.valueOf(movie.getTrailer().getCode());
            mediaSubscription = ApiObservableCache.INSTANCE.getMedia(params).subscribe(new BaseSubscriber<IFeedMedia>() {
                @Override
                public void onFailure(Throwable e) {
                    Log.d("SHOWERRORPLAYER", "show error 3");
                    showError();
                }

                @Override
                public void next(IFeedMedia feedMedia) {
                    // Stored before playing because onTaggingGoogleAnalytics later reads its
                    // title.
                    mMedia = feedMedia.getMedia();
                    MovieTrailerActivity.this.play(mMedia);
                }
            });
        }
    }

    private void prepareMediaFromUrl(String url, IMovie movie) {
        // The movie must be non-null here, since its title is passed along with the URL.
        mediaSubscription = ApiObservableCache.INSTANCE.getMediaFromUrl(url, movie.getTitle()).subscribe(new BaseSubscriber<IFeedMedia>() {
            @Override
            public void onFailure(Throwable e) {
                Log.d("SHOWERRORPLAYER", "show error 1");
                showError();
            }

            @Override
            public void next(IFeedMedia feedMedia) {
                mMedia = feedMedia.getMedia();

                MovieTrailerActivity.this.play(mMedia);
            }
        });
    }

    /**
     * A media request still running when the screen goes delivers nothing.
     */
    @Override
    protected void onDestroy() {
        if (mediaSubscription != null) {
            mediaSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The dialog's only button finishes the activity.
     */
    private void showError() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogStyle))
                .setTitle(R.string.media_unavailable)
                .setMessage(getString(R.string.error_happened_player))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Only the first rendition is played. With no renditions the player still receives params and
     * a play call, but without content media.
     */
    protected void play(IMedia iMedia) {
        PlayerParams params = new PlayerParams();
        if (!IterUtil.isEmpty(iMedia.getRenditions())) {
            ContentMedia contentMedia = new ContentMedia(String.valueOf(iMedia.getCode()), iMedia.getRenditions().get(0).getHref(), iMedia.getTitle());
            contentMedia.setPrerollVastUrl(getPrerollUrl(iMedia));

            params.setContentMedia(contentMedia);
        }

        playerFragment.setArguments(params);
        playerFragment.play();
    }

    /**
     * Callers must ensure the renditions list is non-empty; play calls this only inside its
     * non-empty branch. If UTF-8 encoding throws, the raw href is inserted instead.
     */
    private String getPrerollUrl(IMedia media) {
        String videoUrl = media.getRenditions().get(0).getHref();
        try {
            videoUrl = URLEncoder.encode(videoUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String preroll = PREROLL_URL.replace("[videourl]", videoUrl).replace("[timestamp]", Long.toString(System.currentTimeMillis()));
        // Custom params are "id=163&name=" plus the app name lowercased with spaces removed. An
        // app named "My App" gives "id=163&name=myapp", which encoding turns into
        // "id%3D163%26name%3Dmyapp" before it is appended.
        StringBuilder builder = new StringBuilder()
                .append("id=").append(163).append("&")
                .append("name=").append(getString(R.string.app_name).toLowerCase().replace(" ", ""));

        String params;
        try {
            params = "&cust_params=" + URLEncoder.encode(builder.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On encoding failure the parameter is still appended, only with an empty value.
            params = "&cust_params=";
        }
        return preroll + params;
    }

    @Override
    public Fragment getAdditionalLayout(StepProcess showedMode) {
        return null;
    }

    @Override
    public void onPlayerEvent(StepProcess showedMode, PlayerEvent playerEvent, Bundle bundle) {

    }

    /**
     * Closing, cancelling the load and reaching the end of playback all leave the screen.
     */
    @Override
    public void onCloseButtonClicked() {
        finish();
    }

    @Override
    public void onCancelLoading() {
        finish();
    }

    @Override
    public void onPlayerEnd() {
        finish();
    }

    @Override
    public void onTaggingGoogleAnalytics(CustomDimensions customDimensions, CustomMetrics customMetrics, String eventCategory, String eventAction, String eventLabel) {
        // Depends on mMedia having been set by a media callback before the player raises analytics
        // events.
        customDimensions.putVideoTitle(mMedia.getTitle());
        // The category is resolved from its name, and the event carries the action, the label and
        // the custom dimensions; tag sends it.
        GAEventTag.GAEventTagBuilder tagBuilder = (GAEventTag.GAEventTagBuilder) TagManager.ga()
                .event(Category.fromName(eventCategory), eventAction)
                .label(eventLabel)
                .customDimens(customDimensions);

        tagBuilder.tag();
    }

    @Override
    public void onTaggingLocalytics(LocalyticsEvent localyticsEvent, Bundle bundle) {

    }

    @Override
    public void onTaggingKrux(KruxEvent kruxEvent, Bundle bundle) {

    }

    /**
     * Ads are requested as not opted out, together with a null advertising id.
     */
    @Override
    public Boolean isAdvertisingOptOut() {
        return false;
    }

    @Override
    public String getAdvertisingId() {
        return null;
    }

    @Override
    public void onExtraDataNeeded(String whatItems) {

    }

    @Override
    public void onDebug(String tag, String message) {

    }

    @Override
    public void onMainContentVideoError(int extra, int what) {

    }
}
