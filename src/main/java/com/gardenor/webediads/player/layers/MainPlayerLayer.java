/*
 * Drives the main content-video screen: it binds the header, footer, seekbar and next-video views
 * from the inflated layout, wires their listeners, picks a content URL and starts playback from
 * the constructor. The URL is a local file, the stored or default quality, or the whole quality
 * list. Player callbacks (prepared, per-second tick, completion, error) feed updateUI, which moves
 * the seekbar and time labels and shows the Languet post-roll countdown once an ad is pending and
 * at most 11 s remain. A handler using message codes 2 and 4 hides the controls and the floating
 * text after 3 s, and a second handler counts down seconds before launching the next video.
 * mSeekBarDragging blocks tick updates while the user scrubs, and the VideoSummary collects
 * viewing statistics that stop() sends as a Localytics summary.
 */
package com.gardenor.webediads.player.layers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.gardenor.util.collection.IterUtil;
import com.gardenor.util.context.ContextUtil;
import com.gardenor.util.resource.ResourcesUtil;
import com.gardenor.webediads.player.debug.LocalyticsDebug;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.QualityMedia;
import com.gardenor.webediads.player.models.ResultAPI;
import com.gardenor.webediads.player.models.ToolbarButtonParams;
import com.gardenor.webediads.player.models.VideoSummary;
import com.gardenor.webediads.player.models.tags.ga.TaggingGA;
import com.gardenor.webediads.player.models.tags.loca.LocalyticsEvent;
import com.gardenor.webediads.player.util.Font;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.util.TimeFormat;
import com.gardenor.webediads.player.views.AutoPlayAnimation;
import com.gardenor.webediads.player.views.AutoPlayButton;
import com.gardenor.webediads.player.views.CheckableImageButton;
import com.gardenor.webediads.player.views.ImaCancelButton;
import com.gardenor.webediads.player.views.Languet;
import com.gardenor.webediads.player.views.ToolbarImageButton;
import com.gardenor.webediads.player.views.TypeFacedTextView;

import fr.gardenor.android.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The layer is its own listener for seekbar, click, player-state, expand-toggle and post-roll VAST
 * callbacks, so every one of them is dispatched inside this instance.
 */
public class MainPlayerLayer extends Layer implements SeekBar.OnSeekBarChangeListener,
                                                      View.OnClickListener,
                                                      MediaPlayerStateWrapper.OnPreparedListener,
                                                      MediaPlayerStateWrapper.OnErrorListener,
                                                      CheckableImageButton.OnCheckedChangeListener,
                                                      MediaPlayerStateWrapper.OnCompletionListener,
                                                      Layer.VastResponse {


    // *********************************************************************************************
    // constants
    // *********************************************************************************************

    private static final String SHARED_VIDEO_PLAYER_NAME = "webediads-videoplayer";


    /**
     * Step used by the forward and backward buttons, in milliseconds like every player position in
     * this class.
     */
    private static final int SEEK_INTERVAL                = 10*1000;
    /**
     * Delay before message code 2 fires and hides the header and footer.
     */
    private static final int DELAY_BEFORE_HIDING_HEADERS_AND_FOOTERS = 3*1000;
    /**
     * Delay before message code 4 fires and hides the floating text.
     */
    private static final int DELAY_BEFORE_HIDING_FLOATING_TEXT       = 3*1000;

    /**
     * The post-roll overlay may appear once the remaining time is at or below this many
     * milliseconds.
     */
    private static final int POST_ROLL_ANTICIPATION_DELAY  = 11*1000;


    // *********************************************************************************************
    // templates
    // *********************************************************************************************

    // layout

    public ImageButton buttonPlay, buttonShare, buttonLike, buttonQuality;
    /**
     * Checking it opens the right panel to the drawer width and unchecking collapses it to zero
     * width, through onCheckedChanged.
     */
    public CheckableImageButton buttonExpand;

    /**
     * Every child of this container gets this layer as click listener at construction.
     */
    public ViewGroup postRollMessageContainer;

    /**
     * Hidden while the right panel is open and shown again when the panel collapses.
     */
    public TypeFacedTextView title_position_1;
    public  SeekBar           seekbar;
    public TypeFacedTextView textVideoLength, textTimeRemaining;

    /**
     * rightFragment hosts the additional fragment, and onClick reads a layout width above zero as
     * "panel open".
     */
    public ViewGroup rightFragment,  headerLayout, headerControlsLayout, headerControlsExtraLayout, footerControlsExtraLayout;
    public ImageButton buttonFloatingMode;
    public ViewGroup headerFooterLayout;

    public ViewGroup videoContainer;
    public TypeFacedTextView nextTitleText;
    public TypeFacedTextView nextVideoNextVideoText;
    public TypeFacedTextView nextVideoRemainingText, floatingText;
    public ViewGroup  nextVideoContainer, prerollLayout, footerLayout;
    public ImageView  contentPoster;
    public AutoPlayButton autoPlayBtn;
    public ImageButton buttonRewind;
    public ImageButton buttonForward;
    public ImageButton closeButton;
    public ImaCancelButton cancelButton;
    public LinearLayout qualityChooserContainer;

    /**
     * Accumulates duration, furthest position, pauses, scrubs, shares, viewed segments and the
     * exit reason; stop() sends it.
     */
    protected VideoSummary videoSummary;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateUI returns early
     * and continueUpdate reports false.
     */
    private boolean mSeekBarDragging;
    /**
     * Seconds left before the next video auto-launches; updateRemainingTextTask decrements it once
     * per run.
     */
    private int     mAutoPlayRemainingTime;
    /**
     * Mirrors whether the header and footer are shown; showControls, fixControls and hideControls
     * keep it in step.
     */
    private boolean isControlDisplayed;
    public  MediaRouteButton mediaRouteButton;

    /**
     * Extra buttons from the UI configuration; their ids are what isExtraToolbarButtonId matches
     * in onClick.
     */
    private ArrayList<ToolbarButtonParams> mExtraToolbarButtons;
    /**
     * Quality name used to build the content URL; it is persisted in shared preferences under the
     * key "quality".
     */
    protected String mCurrentQuality;
    protected ResultAPI resultFromExternalAPI ;
    protected Languet languet;

    // *********************************************************************************************
    // constructor
    // *********************************************************************************************

    final VideoInterface videoInterface;

    /**
     * The order of steps matters: views are bound first, the additional layout is attached before
     * the expand button is configured, and videoSummary is created before applyPlayerParams and
     * play(), both of which write into it.
     */
    public MainPlayerLayer(View view,
                           PlayerInterface playerInterface,
                           PlayerParams playerParams,
                           VideoInterface videoInterface,
                           FragmentManager supportFragmentManager) {
        super(view, playerInterface, playerParams);

        // Controls start out displayed, matching the initial header position that toggleControls
        // checks.
        this.isControlDisplayed = true;
        this.videoInterface = videoInterface;

        this.headerLayout                = view.findViewById(R.id.webediads_player_header_video);
        this.footerLayout                = view.findViewById(R.id.webediads_player_footer_video);
        this.title_position_1            = view.findViewById(R.id.webediads_player_title_position_1);
        this.closeButton                 = view.findViewById(R.id.webediads_player_close_button);
        this.buttonLike                  = view.findViewById(R.id.webediads_player_like_btn);
        this.buttonShare                 = view.findViewById(R.id.webediads_player_share_btn);
        this.buttonFloatingMode          = view.findViewById(R.id.webediads_player_floating_mode_btn);
        this.textVideoLength             = view.findViewById(R.id.webediads_player_length_text);
        this.textTimeRemaining           = view.findViewById(R.id.webediads_player_remaining_time_text);
        this.postRollMessageContainer    = view.findViewById(R.id.webediads_player_languet_container);
        this.seekbar                     = view.findViewById(R.id.webediads_player_seekBar);
        this.buttonQuality               = (CheckableImageButton) view.findViewById(R.id.webediads_player_quality_btn);
        this.buttonExpand                = view.findViewById(R.id.webediads_player_expand_btn);
        this.buttonPlay                  = view.findViewById(R.id.webediads_player_play_btn);
        this.buttonForward               = view.findViewById(R.id.webediads_player_forward_btn);
        this.buttonRewind                = view.findViewById(R.id.webediads_player_backward_btn);
        this.rightFragment               = view.findViewById(R.id.webediads_player_additional_layer_container);
        this.videoContainer              = view.findViewById(R.id.webediads_player_video_view_container);
        this.headerFooterLayout          = view.findViewById(R.id.webediads_player_video_main_header_footer);
        this.prerollLayout               = view.findViewById(R.id.webediads_player_video_preroll_header_footer);
        this.floatingText                = view.findViewById(R.id.webediads_player_floating_text);
        this.mediaRouteButton            = view.findViewById(R.id.webediads_player_media_route_buttonn);
        this.headerControlsLayout        = view.findViewById(R.id.webediads_player_menu_items_container);
        this.headerControlsExtraLayout   = view.findViewById(R.id.webediads_player_menu_extra_items_container);
        this.footerControlsExtraLayout   = view.findViewById(R.id.webediads_player_footer_extra_buttons);
        this.nextTitleText               = view.findViewById(R.id.webediads_player_next_video_title_text);
        this.nextVideoNextVideoText      = view.findViewById(R.id.webediads_player_next_video_text);
        this.nextVideoRemainingText      = view.findViewById(R.id.webediads_player_next_video_remaining_text);
        this.nextVideoContainer          = view.findViewById(R.id.webediads_player_next_video);
        this.contentPoster               = view.findViewById(R.id.webediads_player_next_video_img);
        this.autoPlayBtn                 = view.findViewById(R.id.webediads_player_auto_play_btn);
        // Built in code rather than taken from the layout, then skinned with the same UI
        // configuration as the rest of the player.
        this.cancelButton                = new ImaCancelButton(getContext());
            cancelButton.skin(playerParams.getUiConfiguration());
        this.qualityChooserContainer     =view.findViewById(R.id.webediads_player_quality_chooser_container);
        this.languet                      =new Languet(view,videoInterface,getUiConfiguration());

        // Sets the right panel visible first, so attachAdditionalLayout can then hide it when
        // there is no fragment.
        toggleVisibility();

        attachAdditionalLayout(supportFragmentManager, playerInterface.getAdditionalLayout(getCurrentStep()));
        // add action listener

        // important que ce soit apres le attachAdditionalLayout parce que le bouton expand est accessible que
        // si la righFrame est présent
        if (!getResources().getBoolean(R.bool.webediads_player_is_TV))
            refreshUiConfiguration();
        else{
            // On TV the toolbar configuration is skipped; instead, the media play/pause key on any
            // main button reveals the controls, focuses the play button and clicks it.
            View.OnKeyListener myOnKeyListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is handled, so the matching key-up does not toggle playback
                    // a second time; other keys return false and keep their default handling.
                    if ( keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && event.getAction() == KeyEvent.ACTION_DOWN ) {
                        showControls();
                        buttonPlay.requestFocus();
                        buttonPlay.performClick();
                        return true;
                    }
                    return false;
                }
            };
            buttonPlay.setOnKeyListener(myOnKeyListener);
            buttonForward.setOnKeyListener(myOnKeyListener);
            buttonRewind.setOnKeyListener(myOnKeyListener);
            closeButton.setOnKeyListener(myOnKeyListener);
        }
        // Tapping the video area either collapses the right panel or toggles the bars, as decided
        // in onClick.
        videoContainer.setOnClickListener(this);
        buttonPlay.setOnClickListener(this);
        // Rewind and forward buttons may be absent from the layout, hence the null checks.
        if (buttonRewind != null)
            buttonRewind.setOnClickListener(this);
        if (buttonForward != null)
            buttonForward.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Each child click goes through the id dispatch in onClick.
        for (int j = 0; j< postRollMessageContainer.getChildCount(); j++)
            postRollMessageContainer.getChildAt(j).setOnClickListener(this);

        // The skin is applied after every view and listener is in place.
        MainUiHandler.handleSkinConfiguration(this);
        // Created here, before applyPlayerParams (setContentId) and play() (setVideoTitle) write
        // into it.
        videoSummary = new VideoSummary();
        videoSummary.setOrientation(getResources().getConfiguration().orientation);
        // Marks the summary as post-roll when this instance is the post-roll subclass.
        videoSummary.setIsPostroll(this instanceof PostrollPlayerLayer);
        applyPlayerParams();
        // Playback starts as soon as the layer is constructed.
        play();
    }

    /**
     * Called on non-TV devices; it rebuilds the extra toolbar buttons (addExtrasToolbarIcons
     * clears the old ones first, so a repeat call does not duplicate them). Like and share either
     * get this layer as listener or are removed from the layout.
     */
    public void refreshUiConfiguration  () {
        mExtraToolbarButtons = getUiConfiguration().getExtraToolbarButtons();
        addExtrasToolbarIcons();
        buttonExpand.setOnCheckedChangeListener(this);

        if  (getUiConfiguration().hasLikeButton())
            buttonLike.setOnClickListener(this);
        else buttonLike.setVisibility(View.GONE);

        if  (getUiConfiguration().hasShareButton())
            buttonShare.setOnClickListener(this);
        else buttonShare.setVisibility(View.GONE);



        buttonFloatingMode.setOnClickListener(this); //TODO implement this feature

        // Only this non-TV path attaches the seekbar listener, so scrubbing callbacks depend on
        // it.
        seekbar.setOnSeekBarChangeListener(this);
        MainUiHandler.centerTitle(this);
    }


    /**
     * Chooses one of three sources. With local playback, the local URL is used and the quality
     * button is hidden. With multiple qualities, the stored quality is used, falling back to the
     * media default. Otherwise the full quality list is passed. For example, with "HD" stored but
     * the media lacking HD, the default's quality is used; if there is no default, the stored name
     * is kept unchanged.
     */
    protected void applyPlayerParams() {
        setFloatingInformation(getPlayerParams().getFloatingText());
        setOrientation(getResources().getConfiguration().orientation);

        // Stays null when no preroll VAST URL is configured, and is passed through to setVideoURI
        // either way.
        String preroll = null;
        if (getPlayerParams().hasPrerollVastUrl())
            preroll = getPlayerParams().getContentMedia().getPrerollVastUrl();
        // Local playback needs both the enabling flag and a non-empty local URL.
        boolean localPlaying =   getPlayerParams().isLocalPlayingEnabled()
                && !TextUtils.isEmpty(getPlayerParams().getContentMedia().getContentLocalURL());

        if (localPlaying) {

            if (buttonQuality != null) buttonQuality.setVisibility(View.GONE);
            setVideoURI(
                    preroll,
                    getPlayerParams().getContentMedia().getContentLocalURL()
            );
        } else if (getPlayerParams().getContentMedia().hasMultipleQualities()) {
            // Reads the value that showQualityChooser saves, defaulting to the quality named in
            // the player params.
            mCurrentQuality = getContext().getSharedPreferences(SHARED_VIDEO_PLAYER_NAME, Context.MODE_PRIVATE)
                    .getString("quality", getPlayerParams().getDefaultVideoQuality());

            if (!getPlayerParams().getContentMedia().hasQuality(mCurrentQuality)) {
                QualityMedia defaultQuality = getPlayerParams().getContentMedia().getDefault();
                if (defaultQuality != null)
                    // TODO: se baser sur le nom ou sur l'URL pour le defaultValue ?
                    mCurrentQuality = defaultQuality.getContentQuality();
            }
            // The icon is set before the button is made visible and clickable.
            updateQualityButtonIcon();
            if (buttonQuality != null) {
                buttonQuality.setVisibility(View.VISIBLE);
                buttonQuality.setOnClickListener(this);
            }

            setVideoURI(
                    preroll,
                    getPlayerParams().getContentMedia().getContentURL(mCurrentQuality)
            );

        } else {
            if (buttonQuality != null) buttonQuality.setVisibility(View.GONE);
            // With a single quality, the whole QualityMedia list goes to setVideoURI instead of a
            // single URL.
            setVideoURI(
                    preroll,
                    getPlayerParams().getContentMedia().getQualityMedias()
            );
        }

        setVideoTitle(getPlayerParams().getContentMedia().getContentTitle());
        setContentId(getPlayerParams().getContentMedia().getContentId());
        // Title and the HD/LD images are handed over for the Chromecast session.
        setVideoInfos(getPlayerParams().getContentMedia().getContentTitle(),getPlayerParams().getChromecastImageHdUrl(),getPlayerParams().getChromecastImageLdUrl());
    }

    /**
     * Does nothing without a post-roll VAST URL; otherwise it registers this layer as the callback
     * before loading, so onVastSuccess or onVastError receives the outcome.
     */
    public void preloadPostrollVastModel() {
        if (!getPlayerParams().hasPostrollVastUrl()) return;
        setVastResponse(this);
        loadVastModel(getPlayerParams().getContentMedia().getPostrollVastUrl());
    }

    @Override
    public void onVastSuccess() {
        // Advances the model to its next ad. Only when that ad carries parameters is its title
        // shown as the overlay's bottom label and its code passed to the host through
        // onExtraDataNeeded; otherwise the label stays as it was.
        hitEventualBlackAd();
        LocalyticsDebug.log("postroll count", String.valueOf(getVastModel().getCountAd()));
        if (getVastModel().hasNextAd()) {
            getVastModel().nextAd();
            if (!getVastModel().hasAdParameters()) return;
            String label = getVastModel().getPostrollAdParameters().getTitle();
            if (label != null)
                languet.setBottomLabel(label);

            String entryCode = getVastModel().getPostrollAdParameters().getCode();
            LocalyticsDebug.logEvent("onExtraDataNeeded",entryCode);
            getPlayerInterface().onExtraDataNeeded(entryCode);

        }
    }

    @Override
    public void onVastError(Exception e) {
        // A failed post-roll load is reported to Google Analytics and as a VAST error event
        // carrying the post-roll URL.
        raiseGoogleAnalyticsEventCrash("video-postroll", "crash",e.getMessage());
        sendVastErrorEvent(getPlayerParams().getContentMedia().getPostrollVastUrl(), e);
    }

    /**
     * Stores the result and, when it has a thumbnail URL, loads that image into the Languet.
     */
    public void setResultFromExternalAPI(ResultAPI resultFromExternalAPI) {
        this.resultFromExternalAPI = resultFromExternalAPI;
        if (resultFromExternalAPI.getThumbnailURL() != null)
           languet.loadImage(resultFromExternalAPI.getThumbnailURL());

    }

    public ResultAPI getResultFromExternalAPI() {
        return resultFromExternalAPI;
    }

    /**
     * Runs on every UI update. For example, with duration 60000 and position 50000, 10000 ms
     * remain, which is within 11000, so if a post-roll is pending the top label gets the countdown
     * for 10 s; at position 40000 the overlay is hidden.
     */
    protected void adjustPostRollMessageCountDown(int duration, int position) {
        if (canShowLanguet(duration, position)) {
            String countDownMessage = getCountDownMessage(duration - position);
            languet.setTopLabel(countDownMessage);
            displayLanguet();

        } else  languet.hide();
    }


    /**
     * The analytics event fires only on the hidden-to-visible transition, once per appearance,
     * even though this is called every second.
     */
    protected void displayLanguet() {

        if (!languet.isVisible()) {
            languet.display();
            raiseGoogleAnalyticsEvent("video-postroll", "preview-overlay-appears");
        }
    }

    /**
     * The configured or default message is a format string receiving whole seconds, truncated by
     * integer division: 9999 ms gives 9.
     */
    protected String getCountDownMessage(int milli) {
        String sentence;
        if (getPlayerParams().getVideoPostrollMessage() != null) {
            sentence = getPlayerParams().getVideoPostrollMessage();
        } else {
            sentence = getContext().getResources().getString(R.string.webediads_player_default_postroll_message);
        }
        return String.format(sentence,
                milli / 1000);
    }

    /**
     * Both conditions must hold: an ad is pending and the end of the content is near.
     */
    public boolean canShowLanguet(int duration, int position) {
        return isPostrollFollowing() && isTimeForNextAdLanguet(duration, position);
    }

    /**
     * False until a VAST model exists, then true while it has a current or a next ad.
     */
    public boolean isPostrollFollowing() {
        return getVastModel() != null && (getVastModel().hasCurrentAd() || getVastModel().hasNextAd());
    }


    /**
     * Acts only while the video fragment is added. With a fragment, it replaces the content of the
     * right container; commitAllowingStateLoss lets this commit even after state was saved.
     * Without one, the panel is hidden and the expand button is made invisible with its layout
     * width set to 0.
     */
    public void attachAdditionalLayout(FragmentManager supportFragmentManager, Fragment additionalLayer) {
        if (videoInterface.isAdded()) {
            if (additionalLayer != null) {
                supportFragmentManager.beginTransaction().replace(rightFragment.getId(), additionalLayer).commitAllowingStateLoss();
            } else {
                rightFragment.setVisibility(View.GONE);
                if (buttonExpand != null) {
                    buttonExpand.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) buttonExpand.getLayoutParams();
                    lp.width = 0;
                }
            }
        }
    }


    /**
     * Initial visibility: preroll controls and the next-video card are hidden and the right panel
     * is shown.
     */
    protected void toggleVisibility() {
        prerollLayout.setVisibility(View.GONE);
        rightFragment.setVisibility(View.VISIBLE);
        nextVideoContainer.setVisibility(View.GONE);
    }

    /**
     * After the base stop, the summary is sent as a Localytics SUMMARY event under its bundle key.
     */
    @Override
    public void stop() {

        super.stop();
        Bundle bundle = new Bundle();
        bundle.putParcelable("WEBEDIADS_BUNDLE_VIDEO_SUMMARY", getVideoSummary());
        raiseLocalyticsEvent(LocalyticsEvent.SUMMARY, bundle);
    }

    /**
     * Skipped while scrubbing, so the thumb is not pulled away from the user's finger. Positions
     * are in milliseconds; the summary's furthest position is in seconds. Secondary progress
     * scales the buffer percentage to milliseconds: 40% of 120000 gives 48000.
     */
    private void updateUI(int currentPosition) {
        if (getExoPlayerView() == null || mSeekBarDragging) return;

        getVideoSummary().setMaxPosition(currentPosition / 1000);

        int duration = getExoPlayerWrapper().getDuration();
        // Seekbar progress is only set once a positive duration is known.
        if (seekbar != null && duration > 0) {

            seekbar.setProgress(currentPosition);
            int percent = getExoPlayerWrapper().getBufferPercentage();
            seekbar.setSecondaryProgress(percent * duration / 100);
        }

        if (textTimeRemaining != null) {
            textTimeRemaining.setText("- " + TimeFormat.getInstance().stringForTime(duration - currentPosition));
        }

        if (textVideoLength != null) {
            textVideoLength.setText(TimeFormat.getInstance().stringForTime(currentPosition));
        }

        // The post-roll countdown is re-evaluated on every refresh.
        adjustPostRollMessageCountDown(duration, currentPosition);
    }


    /**
     * Asks the checker which percentage marks the current position reaches, marks each as viewed
     * in the summary and sends a Google Analytics action for each; latestPercentProgression ends
     * as the last percentage returned.
     */
    protected void handleTagging(int progress)
    {

        if (percentProgressionChecker != null) {
            List<Integer> percents = percentProgressionChecker.getPercentageWhen(progress);
            for (int i = 0; i < percents.size(); i++) {
                getVideoSummary().setSegmendViewed(percents.get(i));
            }


            for (int percent : percents) {
                latestPercentProgression = percent;
                raiseGoogleAnalyticsEvent(TaggingGA.Content.Actions.getAction(percent));
            }
        }
    }
    // *********************************************************************************************
    // SeekBar.OnSeekBarChangeListener methods
    // *********************************************************************************************
    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress,
                                  boolean fromUser) {
        // Only drags seek the player; the setProgress calls from updateUI also trigger this
        // callback but are ignored here because the flag is false then. Each step of a drag seeks
        // and refreshes the labels directly.
        if (mSeekBarDragging) {
            getExoPlayerWrapper().seekTo(progress);

            int duration = getExoPlayerWrapper().getDuration();
            if (textTimeRemaining != null) {
                textTimeRemaining.setText("- " + TimeFormat.getInstance().stringForTime(duration - progress));
            }

            if (textVideoLength != null) {
                textVideoLength.setText(TimeFormat.getInstance().stringForTime(progress));
            }
            adjustPostRollMessageCountDown(duration, progress);
            raisePlayerEvent(PlayerEvent.Move);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels any pending auto-hide (code 2) so the bars stay visible while scrubbing; the
        // scrub count goes up once per drag, not per step.
        mSeekBarDragging = true;
        // 2: hide headers and footers message
        getHandler().removeMessages(2);
        getVideoSummary().setHasBeenScrubbed(true);
        getVideoSummary().incrementScrubbedCount();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ticks resume through startEachSecondTimer, and the auto-hide is re-armed because the
        // drag cancelled it.
        mSeekBarDragging = false;
        startEachSecondTimer();
        requestForHidingHeadersInAWhile();
        raiseGoogleAnalyticsEvent("seek");
    }

    // *********************************************************************************************
    // View.OnClickListener methods
    // *********************************************************************************************
    @Override
    public void onClick(View v) {

        // On TV, the first click while the controls are hidden only reveals them and does not act.
        if (getResources().getBoolean(R.bool.webediads_player_is_TV) &&!isControlDisplayed()){
            showControls();
            return;
        }
        int id = v.getId();
        if (id == R.id.webediads_player_video_view_container) {
            // With the right panel open, a tap on the video toggles the expand button, whose
            // listener collapses the panel; otherwise the bars are toggled. Both return before the
            // auto-hide is re-armed.
            if (rightFragment.getLayoutParams().width > 0) {
                if (buttonExpand != null)
                    buttonExpand.toggle();
            } else {
                toggleControls();
            }
            return;
        } else if ( id == R.id.webediads_player_close_button ) {
            // Closing returns early, so no hide message is scheduled.
            close();
            return;
        } else

            if (id == R.id.webediads_player_play_btn) {
                // The play button toggles between pause and resume based on the live player state.
                if (getExoPlayerWrapper().isPlaying()) {
                    pause();
                }
                else {
                    resume();
                }
            } else if ( id == R.id.webediads_player_like_btn ) {
            like();
        } else if ( id == R.id.webediads_player_share_btn ) {
            share();
        } else if ( id == R.id.webediads_player_floating_mode_btn ) {
              } else if ( id == R.id.webediads_player_forward_btn ) {
            // The position is clamped to the media range. updateUI refreshes the labels at once
            // instead of waiting for the next tick.
            int progress = getExoPlayerWrapper().getCurrentPosition() + SEEK_INTERVAL;
            // A duration of 0 or less means it is unknown, and then no clamp is applied; for
            // example 55000 + 10000 with duration 60000 seeks to 60000.
            int duration = getExoPlayerWrapper().getDuration();
            if (duration > 0) progress = Math.min(progress, duration);
            getExoPlayerWrapper().seekTo(progress);
            updateUI(progress);
        } else if ( id == R.id.webediads_player_backward_btn ) {
            // Floors at 0: from 4000 ms the button seeks to 0.
            int progress = Math.max(0, getExoPlayerWrapper().getCurrentPosition() - SEEK_INTERVAL);
            getExoPlayerWrapper().seekTo(progress);
            updateUI(progress);
        } else if ( id == R.id.webediads_player_quality_btn ) {

            // Opening the chooser pauses playback; the event carries the button id.
            showQualityChooser();

            Bundle params = new Bundle();
            params.putInt("WEBEDIADS_BUNDLE_EXTRA_TOOLBAR_BUTTON_ID", id);
            raisePlayerEvent(PlayerEvent.Quality, params);
        }
          else if (isExtraToolbarButtonId(id)) {
              // Extra toolbar buttons only raise an event with their id; the host decides what
              // they do.
              Bundle params = new Bundle();
              params.putInt("WEBEDIADS_BUNDLE_EXTRA_TOOLBAR_BUTTON_ID", id);
              raisePlayerEvent(PlayerEvent.ExtraToolbarButtonClicked, params);
          }

        // Every click that reaches here re-arms the 3 s auto-hide, counting from this interaction.
        requestForHidingHeadersInAWhile();

    }

    /**
     * Pauses, then rebuilds one card per available quality on each call, with each card tagged
     * with its name and the current one highlighted. Choosing a card switches quality, saves it
     * under "quality" for the next applyPlayerParams and hides the overlay. Tapping the container
     * background dismisses it and resumes through play().
     */
    private void showQualityChooser() {
        pause();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedQuality = String.valueOf(v.getTag());
                changeVideoQuality(selectedQuality);
                SharedPreferences preferences = getContext().getSharedPreferences(SHARED_VIDEO_PLAYER_NAME, Context.MODE_PRIVATE);
                preferences.edit().putString("quality", selectedQuality).apply();
                qualityChooserContainer.setVisibility(View.INVISIBLE);
            }
        };
        qualityChooserContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             qualityChooserContainer.setVisibility(View.INVISIBLE);
                play();
            }
        });
        qualityChooserContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String quality : getPlayerParams().getContentMedia().getQualities()) {
            TextView qualityView = (TextView) inflater.inflate(R.layout.webedias_player_quality_card, qualityChooserContainer, false);
            qualityView.setText(quality);
            qualityView.setTag(quality);
            qualityView.setOnClickListener(onClick);
            if (quality.equals(mCurrentQuality)) {
                qualityView.setBackgroundResource(R.drawable.webediads_player_quality_bg_pressed);
            }
            qualityChooserContainer.addView(qualityView);
        }
        qualityChooserContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty quality reloads the URL for that quality (without preroll) behind the loading
     * screen and plays it; an empty one simply resumes.
     */
    public void changeVideoQuality(String quality) {
        if (!TextUtils.isEmpty(quality)) {
            showLoadingScreen();
            mCurrentQuality = quality;
            updateQualityButtonIcon();
            setVideoURI(
                    getPlayerParams().getContentMedia().getContentURL(mCurrentQuality)
            );

            play();
        } else{
            play();
        }
    }

    /**
     * Uses the UI configuration's resource first, where 0 means none, and then looks up a drawable
     * by name: "HD" becomes webediads_player_bt_hd. If both give 0, the icon is left as it was.
     * Coloring is applied only when the configuration asks for it.
     */
    private void updateQualityButtonIcon() {
        if (mCurrentQuality != null && buttonQuality != null) {

            int resource =
                    getPlayerParams().getUiConfiguration().getQualityButtonRes(mCurrentQuality);
            if (resource == 0) {
                String btResourceName = mCurrentQuality.toLowerCase();
                resource = ResourcesUtil.getResourceId(R.drawable.class, "webediads_player_bt_" + btResourceName);
            }
            if (resource != 0) {
                buttonQuality.setImageResource(resource);
                if (getPlayerParams().getUiConfiguration().colorQualityButtons())
                    MainUiHandler.colorButton(this, buttonQuality);
            }
        }
    }
    /**
     * Sends the content id with the Share event, logs it to Google Analytics and flags the share
     * in the summary.
     */
    protected void share() {
        Bundle bundle = new Bundle();
        bundle.putString("WEBEDIADS_BUNDLE_VIDEO_CODE", getPlayerParams().getContentMedia().getContentId());
        raisePlayerEvent(PlayerEvent.Share, bundle);
        raiseGoogleAnalyticsEvent("share");
        getVideoSummary().setDidShare(true);

    }

    protected void like() {
        raisePlayerEvent(PlayerEvent.Favor);
    }


    // *********************************************************************************************
    // CheckableImageButton.OnCheckedChangeListener methodes
    // *********************************************************************************************
    @Override
    public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
        // Only the expand button drives the right panel.
        if (buttonView.getId() == R.id.webediads_player_expand_btn) {
            switchRightFragmentState(buttonView);
        }
    }
    // *********************************************************************************************
    // playback methods
    // *********************************************************************************************
    @Override
    public void play() {
        // After starting playback, TV focus moves to the close button unless play already has
        // focus. The play button's selected state signals "playing"; the floating text and
        // controls are shown and the title is recorded in the summary.
        super.play();
        if (getResources().getBoolean(R.bool.webediads_player_is_TV) &&  !buttonPlay.hasFocus()  )
            closeButton.requestFocus();
        buttonPlay. setSelected(true);
        showFloatingText();
        showControls();
        getVideoSummary().setVideoTitle(getPlayerParams().getContentMedia().getContentTitle());


    }

    /**
     * Adds the "resume" analytics event on top of play(); the constructor and the quality paths
     * call play() directly and so send no resume event.
     */
    public void resume() {
        play();
        raiseGoogleAnalyticsEvent("resume");
    }

    protected void showFloatingText() {
        // Only non-empty text is shown, and message 4 hides it again after 3 s.
        if (floatingText.getText() != null && !floatingText.getText().equals("")) {

            floatingText.setVisibility(View.VISIBLE);
            // 4: hide floating text message
            getHandler().sendEmptyMessageDelayed(4, DELAY_BEFORE_HIDING_FLOATING_TEXT);
        }
    }



    @Override
    public void pause() {
        // Clears the selected state of the play button and records the pause in analytics and in
        // the summary.
        super.pause();
        buttonPlay.setSelected(false);

        raiseGoogleAnalyticsEvent("pause");
        getVideoSummary().setHasBeenPaused(true);
        getVideoSummary().incrementPauseCount();
    }



    @Override
    public void setOrientation(int orientation)
    {
            // Layout changes for the orientation are done by MainUiHandler.
            MainUiHandler.setOrientation(this, orientation);
    }

    // *********************************************************************************************
    // misc methods
    // *********************************************************************************************


    public void requestForHidingHeadersInAWhile() {
        // Removing first keeps at most one pending hide, so repeated interactions push the
        // deadline back rather than stacking messages.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, DELAY_BEFORE_HIDING_HEADERS_AND_FOOTERS);
    }


    /**
     * Unchecked collapses the panel to width 0 and shows the title; checked widens it to the
     * drawer dimension and hides the title. requestLayout is needed because the width is changed
     * in place, and the auto-hide is re-armed afterwards.
     */
    private void switchRightFragmentState(CheckableImageButton buttonView) {
        MainUiHandler.enableAnimations(this);
        if (!buttonView.isChecked()) {
            rightFragment.getLayoutParams().width = 0;
            rightFragment.requestLayout();
            title_position_1.setVisibility(View.VISIBLE);

        } else {
            rightFragment.getLayoutParams().width = rightFragment.getResources().getDimensionPixelSize(R.dimen.webediads_player_right_drawer_width);
            rightFragment.requestLayout();
            title_position_1.setVisibility(View.INVISIBLE);
        }
        requestForHidingHeadersInAWhile();
    }

    public void setVideoTitle(String s) {
        // Sets only the header title; the summary title is recorded in play().
        title_position_1.setText(s);
    }


    /**
     * Clears the visible per-video state: floating text, title and the post-roll overlay.
     */
    protected void reinitializeData() {
        floatingText.setVisibility(View.INVISIBLE);
        setVideoTitle("");
        languet.hide();
    }

    /**
     * A null argument keeps the previous text.
     */
    public void setFloatingInformation(String floatingText) {
        if (floatingText != null) {
            this.floatingText.setText(floatingText);
        }
    }


    @Override
    public void onPrepared(MediaPlayerStateWrapper mediaPlayerStateWrapper) {
        // Prepared and ready-to-play share one path.
        onReadyToPlay();
    }

    @Override
    protected void onReadyToPlay() {
        // The seekbar maximum is the duration in milliseconds, so progress values match seekTo
        // positions directly; the summary keeps seconds and the buffer bar restarts at 0.
        super.onReadyToPlay();

        int duration = getExoPlayerWrapper().getDuration();
        getVideoSummary().setDuration(duration/1000);
        seekbar.setMax(duration);
        seekbar.setSecondaryProgress(0);
        updateUI(getExoPlayerWrapper().getCurrentPosition());
    }


    @Override
    protected void onVideoEnded() {
        // Completion fields are set before stop(), so the summary event sent there already carries
        // them; the host is notified of the finished step afterwards.
        getVideoSummary().setCompleted(true);
        getVideoSummary().setExitReason(VideoSummary.ExitReason.VIDEO_COMPLETED);
        stop();

        if (videoInterface != null) {
            videoInterface.onStepCompleted();
        }

        buttonPlay.setSelected(false);
    }


    @Override
    public boolean onError(MediaPlayerStateWrapper mediaPlayerStateWrapper,
                           int what, int extra) {
        // The exit reason is set before stop() for the same reason. release() then cancels the
        // handlers, the host receives extra before what, and returning true marks the error as
        // handled.
        buttonPlay.setSelected(false);
        getVideoSummary().setExitReason(VideoSummary.ExitReason.ERROR);
        raiseGoogleAnalyticsEventCrash("video-content", "crash", "What : " + String.valueOf(what) + " Extra : " + String.valueOf(extra));
        stop();
        release();
        getPlayerInterface().onMainContentVideoError(extra, what);

            return true;
    }

    @Override
    public void onCompletion(MediaPlayerStateWrapper mediaPlayerStateWrapper) {

        // Completion goes through the same path as onVideoEnded.
        onVideoEnded();
    }

    /**
     * Only records the exit reason and tells the host; the closing itself is up to the host.
     */
    protected void close() {
        getVideoSummary().setExitReason(VideoSummary.ExitReason.USER_EXIT);
        getPlayerInterface().onCloseButtonClicked();
    }

    @Override
    public void release() {
        // Pending hide-controls (2) and hide-text (4) messages and the auto-play countdown are
        // cancelled so none fires after release.
        super.release();
        mHandler.removeMessages(2);
        mHandler.removeMessages(4);
        mRemainingHandler.removeCallbacks(updateRemainingTextTask);
    }



    @Override
    protected void handleMessages(Message msg) {
        // Code 4 hides the floating text; code 2 hides the bars and clears any other queued hide.
        switch (msg.what) {
            case 4:
                floatingText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                getHandler().removeMessages(2);
                hideControls();
                break;
        }
    }



    @Override
    public void onVideoViewChanged() {
        super.onVideoViewChanged();
    }

    @Override
    protected void eachSecondProgress(int currentPosition) {

        // Ticks while paused are ignored, so the labels, the overlay and the progress tagging
        // advance only during playback.
        if (getExoPlayerWrapper().isPlaying()){
            updateUI(currentPosition);
            handleTagging(currentPosition);
        }
    }

    @Override
    protected boolean continueUpdate() {
        // Signals the base timer to stop updating while the user drags.
        return !mSeekBarDragging;
    }

    // *********************************************************************************************
    // Media player UI
    // *********************************************************************************************

    public boolean isControlDisplayed() {
        return isControlDisplayed;
    }


    public void toggleControls() {
        // A header translation other than zero is taken to mean the bars are moved off screen.
        if (headerLayout.getTranslationY() != 0) {
            // the bars are currently invisible
            showControls();
        } else {
            hideControls();
        }
    }

    public void fixControls() {
        // Same as showControls except that false is passed as MainUiHandler's extra argument.
        MainUiHandler.showHeaderAndFooter(this, false);
        isControlDisplayed = true;

    }


    public void showControls() {
        MainUiHandler.showHeaderAndFooter(this);
        isControlDisplayed = true;
    }

    public void hideControls() {
        MainUiHandler.hideHeaderAndFooter(this);
        isControlDisplayed = false;

    }

    /**
     * Reads the countdown length from an integer resource and posts the countdown task at once, so
     * its first run shows the full count. With 5 it shows 5, 4, 3, 2, 1 and launches on the sixth
     * run, about 5 s later, in step with the animation. The poster loads only when an activity is
     * found for the context. Tapping the card cancels the countdown and launches immediately.
     */
    public void showNextContentMediaInfo() {
        ContentMedia nextContentMedia = getPlayerParams().getNextContentMedia();
        mAutoPlayRemainingTime = getResources().getInteger(R.integer.webediads_player_auto_play_remaining_time);
        nextTitleText.setText(nextContentMedia.getContentTitle());
        nextTitleText.setTypeface(Font.ROBOTO_MEDIUM.getFontPath());
        mRemainingHandler.post(updateRemainingTextTask);
        AppCompatActivity activity= ContextUtil.scanForActivity(getContext());
        if (activity!=null)
            Glide.with(activity).load(nextContentMedia.getContentPoster()).into(contentPoster);
        Animation autoPlayAnimation = new AutoPlayAnimation(autoPlayBtn);
        autoPlayAnimation.setDuration(TimeUnit.SECONDS.toMillis(mAutoPlayRemainingTime));
        autoPlayBtn.startAnimation(autoPlayAnimation);
        nextVideoContainer.setVisibility(View.VISIBLE);
        nextVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemainingHandler.removeCallbacks(updateRemainingTextTask);
                launchNextVideo();
            }
        });
    }

    public void launchVideoAtPosition(int position) {
        // The host switches to the video at that position, and a Next event reports the position.
        videoInterface.onVideoAtPosition(position);
        Bundle params = new Bundle();
        params.putInt("WEBEDIADS_BUNDLE_NEXT_VIDEO_POSITION",position);
        raisePlayerEvent(PlayerEvent.Next, params);
    }

    public void launchNextVideo() {
        // The next video is the one after the current position in the playlist.
        launchVideoAtPosition(getPlayerParams().getVideoPosition() + 1);
    }

    public void setContentId(String contentId) {
            videoSummary.setVideoId(contentId);
    }

    public VideoSummary getVideoSummary() {
        return videoSummary;
    }

    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            if (getExoPlayerWrapper().isPlaying()) {
                updateUI(getExoPlayerWrapper().getCurrentPosition());
            }
        }
    };

    /**
     * Created when the layer is constructed, so it posts to that thread's looper.
     */
    private final Handler mRemainingHandler = new Handler();

    /**
     * Each run shows the remaining seconds, coloring everything after the first part (the space
     * included) with the accent color, then reposts itself one second later. When the count
     * reaches 0 it launches the next video instead of reposting.
     */
    private Runnable updateRemainingTextTask = new Runnable() {
        final String firstPart = getContext().getString(R.string.webediads_player_remaining_time_first_part);
        final int accentColor = ContextCompat.getColor(getContext(),R.color.webediads_player_auto_play_accent_color);
        @Override
        public void run() {
            if (mAutoPlayRemainingTime > 0) {
                String remainingString = firstPart + " " + getContext().getResources().getQuantityString(R.plurals.webediads_player_remaining_time, mAutoPlayRemainingTime, mAutoPlayRemainingTime);
                nextVideoRemainingText.setText(remainingString, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable)nextVideoRemainingText.getText();
                spannable.setSpan(new ForegroundColorSpan(accentColor),
                        firstPart.length(),
                        remainingString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAutoPlayRemainingTime--;
                mRemainingHandler.postDelayed(updateRemainingTextTask, TimeUnit.SECONDS.toMillis(1));
            } else {
                launchNextVideo();
            }
        }
    };

    public void updateToolbarButton(int buttonId, int drawableResId) {
        // Not applied on TV. The button is looked up inside headerControlsLayout; an unknown id
        // leaves everything unchanged, and recoloring happens only when the button allows it.
        if (headerControlsLayout != null  && !getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            ToolbarImageButton button = (ToolbarImageButton)headerControlsLayout.findViewById(buttonId);
            if (button != null) {
                button.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableResId));
                if (button.canColor()) {
                    MainUiHandler.colorActionBarButton(this, button);
                }
            }
        }
    }

    /**
     * Linear scan over the configured extras; an empty list gives false.
     */
    protected boolean isExtraToolbarButtonId(int id) {
        if (!IterUtil.isEmpty(mExtraToolbarButtons))
            for (ToolbarButtonParams params : mExtraToolbarButtons)
            {
                if (params.getId() == id)
                    return true;
            }
        return false;
    }

    /**
     * Clears and re-adds the extras. Position 0 puts a button in the header extras and any other
     * value in the footer extras; each is appended at the end, and its clicks reach onClick, which
     * raises ExtraToolbarButtonClicked.
     */
    protected void addExtrasToolbarIcons() {
        removeAllExtraToolbarButtons();
        if (!IterUtil.isEmpty(mExtraToolbarButtons)) {
            for (ToolbarButtonParams params : mExtraToolbarButtons) {

                ToolbarImageButton button = new ToolbarImageButton(getContext());
                button.setId(params.getId());
                button.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), params.getButtonRes()));
                button.setOnClickListener(this);
                button.setCanColor(params.canColor());
                    ViewGroup layout = params.getPosition() == 0 ?
                            headerControlsExtraLayout : footerControlsExtraLayout;
                    layout.addView(button, layout.getChildCount());
                 }
        }
    }

    /**
     * Each extras container is cleared only when the layout provides it.
     */
    protected void removeAllExtraToolbarButtons() {
        if (headerControlsExtraLayout != null) {
                headerControlsExtraLayout.removeAllViews();
            }
        if (footerControlsExtraLayout != null) {
            footerControlsExtraLayout.removeAllViews();
        }

        }

    /**
     * Collects only the direct ImageButton children of the header controls; buttons nested deeper
     * are not returned.
     */
    public ArrayList<ImageButton> getToolbarIcons() {
        ArrayList<ImageButton> list = new ArrayList<>();
        for (int i = 0; i < headerControlsLayout.getChildCount(); i++) {
            View child = headerControlsLayout.getChildAt(i);
            if (child instanceof ImageButton) {
                list.add((ImageButton) child);
            }
        }
        return list;
    }

    /**
     * Compares milliseconds left against 11000. It is also true while the duration is still 0, so
     * in that case only isPostrollFollowing gates the overlay.
     */
    public boolean isTimeForNextAdLanguet(int duration, int position) {
        return (duration - position) <= POST_ROLL_ANTICIPATION_DELAY;
    }

}
