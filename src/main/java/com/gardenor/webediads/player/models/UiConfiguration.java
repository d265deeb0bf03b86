package com.gardenor.webediads.player.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.util.collection.IterUtil;

import fr.gardenor.android.player.R;

import java.util.ArrayList;

/**
 * Holds the player's colors, typeface and button options, and round-trips them through a Bundle.
 * For every color field, 0 means "not set". That makes fully transparent black (0x00000000)
 * impossible to store as a real color. toBundle() drops it, the Bundle constructor reads it back
 * as unset, and Builder.build() replaces it with the library default.
 */
public class UiConfiguration {

    /**
     * These keys share one Bundle, so each string must be unique among them. A Bundle written with
     * one set of key strings is only read back correctly with the same strings.
     */
    private static final String ARG_ACTION_BAR_BACKGROUND_COLOR = "arg_action_bar_background_color";
    private static final String ARG_TIME_TEXT_COLOR = "arg_time_text_color";
    private static final String ARG_TIME_REMAINING_TEXT_COLOR = "arg_time_remaining_text_color";
    private static final String ARG_MAIN_TYPEFACE = "arg_main_typeface";
    private static final String ARG_TITLE_COLOR = "arg_title_color";
    private static final String ARG_ACTIONS_COLOR_NORMAL = "arg_actions_color_normal";
    private static final String ARG_ACTIONS_COLOR_PRESSED = "arg_actions_color_pressed";
    private static final String ARG_CLOSE_COLOR = "arg_actions_color";
    private static final String ARG_CONTROLS_COLOR = "arg_controls_color";
    private static final String ARG_LAYER_COLOR_NORMAL = "arg_layer_color_normal";
    private static final String ARG_LAYER_COLOR_PRESSED = "arg_layer_color_pressed";
    private static final String ARG_SEEK_BAR_COLOR_BKG = "arg_seek_bar_color_bkg";
    private static final String ARG_SEEK_BAR_COLOR_PROGRESS = "arg_seek_bar_color_progress";
    private static final String ARG_SEEK_BAR_COLOR_2ND_PROGRESS = "arg_seek_bar_color_2nd_progress";
    private static final String ARG_THUMB_COLOR_NORMAL = "arg_thumb_color_normal";
    private static final String ARG_THUMB_COLOR_PRESSED = "arg_thumb_color_pressed";
    private static final String ARG_MAIN_HAS_LIKE_BUTTON = "arg_has_like_button";
    private static final String ARG_MAIN_HAS_SHARE_BUTTON = "arg_has_share_button";
    private static final String ARG_VIDEO_FULLSCREEN = "arg_video_fullscreen";
    private static final String ARG_LOADING_SCREEN_BG_COLOR = "arg_loading_screen_bg";
    private static final String ARG_LOADING_SCREEN_TEXT_COLOR = "arg_loading_screen_text_color";
    private static final String ARG_EXTRA_TOOLBAR_BUTTONS = "arg_extra_toolbar_buttons";
    private static final String ARG_QUALITY_BUTTONS = "arg_quality_buttons";
    private static final String ARG_COLOR_QUALITY_BUTTONS = "arg_color_quality_buttons";

    /**
     * Color for action bar background.
     */
    int mActionBarBackgroundColor;

    /**
     * Color for time text views
     */
    int mTimeTextColor;

    /**
     * Color for remaining time text views
     */
    int mRemainingTimeColor;

    /**
     * Main title textview typeface.
     */
    String mMainTypeFace;

    /**
     * Color for title.
     *
     * Default is default color.
     */
    int mTitleColor;

    /**
     * Color for action buttons.
     *
     * Default is default color.
     */
    int mIconsColorNormal;

    /**
     * Color for action buttons when pressed.
     *
     * Default is default color.
     */
    int mIconsColorPressed;

    /**
     * Color for close/fullscreen buttons and buttons in dialogs.
     *
     * Default is default color.
     */
    int mCloseButtonColor;

    /**
     * Color for controls in center (play/pause/rewind/restart).
     *
     * Default is default color.
     */
    int mControlColor;

    /**
     * Color for layer around central controls.
     *
     * Default is default color.
     */
    int mLayerColorNormal;

    /**
     * Color for layer around central controls when pressed.
     *
     * Default is default color.
     */
    int mLayerColorPressed;

    /**
     * Color of seek bar background.
     *
     * Default is default color.
     */
    int mColorSeekBarBackground;

    /**
     * Color of seek bar progress.
     *
     * Default is default color.
     */
    int mColorSeekBarProgress;

    /**
     * Color of seek bar secondary progress.
     *
     * Default is default color.
     */
    int mColorSeekBarSecondaryProgress;

    /**
     * Color of seek bar thumb.
     *
     * Default is default color.
     */
    int mThumbColorNormal;

    /**
     * Color of seek bar thumb when pressed.
     *
     * Default is default color.
     */
    int mThumbColorPressed;

    /**
     * Background color of loading screen.
     */
    int mLoadingScreenBackgroundColor;

    /**
     * Text Color of loading screen.
     */
    int mLoadingScreenTextColor;


    /**
     * Show like button over plugin view.
     *
     * Default is false
     */
    boolean mHasLikeButton = false;

    /**
     * Show share button over plugin view.
     *
     * Default is false
     */
    boolean mHasShareButton = false;

    /**
     * Show the fullscreen button
     *
     * Default is false
     */
    boolean mIsFullscreenEnabled = false;

    /**
     * Add custom buttons in plugin view toolbar
     */
    ArrayList<ToolbarButtonParams> mExtraToolbarButtons = new ArrayList<>();

    /**
     * Leaves every color at 0 and the typeface null, so every has*() check returns false. Only
     * Builder.build() fills in default colors.
     */
    public UiConfiguration() {
    }

    /**
     * Quality buttons resource id in a Bundle.
     */
    Bundle mQualityButtons;
    /**
     * Defaults to true, and the Bundle constructor reads a missing key as true too. A
     * configuration without this entry therefore still colors quality buttons.
     */
    boolean mColorQualityButtons = true;

    /**
     * Rebuilds a configuration written by toBundle(); the bundle must not be null. No defaults are
     * applied here. A color whose key is missing stays 0, and the view has to check has*() before
     * using it.
     */
    public UiConfiguration(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, which matches the "unset" value that
        // toBundle() skips writing. A color that was 0 before saving comes back as 0.
        mActionBarBackgroundColor = bundle.getInt(ARG_ACTION_BAR_BACKGROUND_COLOR);
        mTimeTextColor = bundle.getInt(ARG_TIME_TEXT_COLOR);
        mRemainingTimeColor = bundle.getInt(ARG_TIME_REMAINING_TEXT_COLOR);
        // Null when the key is missing, because toBundle() writes the typeface only when it is
        // non-null.
        mMainTypeFace = bundle.getString(ARG_MAIN_TYPEFACE);
        mTitleColor = bundle.getInt(ARG_TITLE_COLOR);
        mIconsColorNormal = bundle.getInt(ARG_ACTIONS_COLOR_NORMAL);
        mIconsColorPressed = bundle.getInt(ARG_ACTIONS_COLOR_PRESSED);
        mCloseButtonColor = bundle.getInt(ARG_CLOSE_COLOR);
        mControlColor = bundle.getInt(ARG_CONTROLS_COLOR);
        mLayerColorNormal = bundle.getInt(ARG_LAYER_COLOR_NORMAL);
        mLayerColorPressed = bundle.getInt(ARG_LAYER_COLOR_PRESSED);
        mColorSeekBarBackground = bundle.getInt(ARG_SEEK_BAR_COLOR_BKG);
        mColorSeekBarProgress = bundle.getInt(ARG_SEEK_BAR_COLOR_PROGRESS);
        mColorSeekBarSecondaryProgress = bundle.getInt(ARG_SEEK_BAR_COLOR_2ND_PROGRESS);
        mThumbColorNormal = bundle.getInt(ARG_THUMB_COLOR_NORMAL);
        mThumbColorPressed = bundle.getInt(ARG_THUMB_COLOR_PRESSED);
        // A missing key reads as false, which is the same as the field defaults. toBundle() always
        // writes these three flags, so a saved false and a missing key are read the same way.
        mHasLikeButton = bundle.getBoolean(ARG_MAIN_HAS_LIKE_BUTTON);
        mHasShareButton = bundle.getBoolean(ARG_MAIN_HAS_SHARE_BUTTON);
        mIsFullscreenEnabled = bundle.getBoolean(ARG_VIDEO_FULLSCREEN);
        mLoadingScreenBackgroundColor = bundle.getInt(ARG_LOADING_SCREEN_BG_COLOR);
        mLoadingScreenTextColor = bundle.getInt(ARG_LOADING_SCREEN_TEXT_COLOR);
        mExtraToolbarButtons = bundle.getParcelableArrayList(ARG_EXTRA_TOOLBAR_BUTTONS);
        // toBundle() omits an empty list, so fall back to an empty one
        if (mExtraToolbarButtons == null) {
            mExtraToolbarButtons = new ArrayList<>();
        }
        // Null when the key is missing or when toBundle() stored a null map. getQualityButtonRes()
        // handles null by returning 0.
        mQualityButtons = bundle.getBundle(ARG_QUALITY_BUTTONS);
        // The explicit true default matches the field initializer. Without it, an older or
        // hand-built bundle would turn quality button coloring off.
        mColorQualityButtons = bundle.getBoolean(ARG_COLOR_QUALITY_BUTTONS, true);
    }

    /**
     * Writes only the colors that differ from 0 and the typeface only when non-null. The Bundle
     * stays small, and the constructor's 0/null defaults restore the unset state on the other
     * side. Example: with only the title color set to 0xFFFF0000, the result holds that one color
     * plus the three flags, the quality map and the coloring flag.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Skipping 0 here depends on Bundle.getInt defaulting to 0 in the constructor. Writing 0
        // explicitly would read back the same way.
        if (mActionBarBackgroundColor != 0) {
            bundle.putInt(ARG_ACTION_BAR_BACKGROUND_COLOR, mActionBarBackgroundColor);
        }
        if (mTimeTextColor != 0) {
            bundle.putInt(ARG_TIME_TEXT_COLOR, mTimeTextColor);
        }
        if (mRemainingTimeColor != 0) {
            bundle.putInt(ARG_TIME_REMAINING_TEXT_COLOR, mRemainingTimeColor);
        }
        // A null typeface is left out rather than stored, so getString in the constructor returns
        // null again.
        if (mMainTypeFace != null) {
            bundle.putString(ARG_MAIN_TYPEFACE, mMainTypeFace);
        }
        if (mTitleColor != 0) {
            bundle.putInt(ARG_TITLE_COLOR, mTitleColor);
        }
        if (mIconsColorNormal != 0) {
            bundle.putInt(ARG_ACTIONS_COLOR_NORMAL, mIconsColorNormal);
        }
        if (mIconsColorPressed != 0) {
            bundle.putInt(ARG_ACTIONS_COLOR_PRESSED, mIconsColorPressed);
        }
        if (mCloseButtonColor != 0) {
            bundle.putInt(ARG_CLOSE_COLOR, mCloseButtonColor);
        }
        if (mControlColor != 0) {
            bundle.putInt(ARG_CONTROLS_COLOR, mControlColor);
        }
        if (mLayerColorNormal != 0) {
            bundle.putInt(ARG_LAYER_COLOR_NORMAL, mLayerColorNormal);
        }
        if (mLayerColorPressed != 0) {
            bundle.putInt(ARG_LAYER_COLOR_PRESSED, mLayerColorPressed);
        }
        if (mColorSeekBarBackground != 0) {
            bundle.putInt(ARG_SEEK_BAR_COLOR_BKG, mColorSeekBarBackground);
        }
        if (mColorSeekBarProgress != 0) {
            bundle.putInt(ARG_SEEK_BAR_COLOR_PROGRESS, mColorSeekBarProgress);
        }
        if (mColorSeekBarSecondaryProgress != 0) {
            bundle.putInt(ARG_SEEK_BAR_COLOR_2ND_PROGRESS, mColorSeekBarSecondaryProgress);
        }
        if (mThumbColorNormal != 0) {
            bundle.putInt(ARG_THUMB_COLOR_NORMAL, mThumbColorNormal);
        }
        if (mThumbColorPressed != 0) {
            bundle.putInt(ARG_THUMB_COLOR_PRESSED, mThumbColorPressed);
        }
        // The booleans are written unconditionally. A missing key also reads as false, so this
        // only makes the bundle explicit.
        bundle.putBoolean(ARG_MAIN_HAS_LIKE_BUTTON, mHasLikeButton);
        bundle.putBoolean(ARG_MAIN_HAS_SHARE_BUTTON, mHasShareButton);
        bundle.putBoolean(ARG_VIDEO_FULLSCREEN, mIsFullscreenEnabled);
        if (mLoadingScreenBackgroundColor != 0) {
            bundle.putInt(ARG_LOADING_SCREEN_BG_COLOR, mLoadingScreenBackgroundColor);
        }
        if (mLoadingScreenTextColor != 0) {
            bundle.putInt(ARG_LOADING_SCREEN_TEXT_COLOR, mLoadingScreenTextColor);
        }
        // An empty list is left out. The constructor turns the missing key back into a new empty
        // list, so the getter still never returns null after a round trip.
        if (!IterUtil.isEmpty(mExtraToolbarButtons)) {
            bundle.putParcelableArrayList(ARG_EXTRA_TOOLBAR_BUTTONS, mExtraToolbarButtons);
        }
        // Written even when null. Bundle stores the null entry, and getBundle returns null for it,
        // the same as for a missing key.
        bundle.putBundle(ARG_QUALITY_BUTTONS, mQualityButtons);
        // Always written, because the constructor defaults this flag to true. Dropping a false
        // value would flip it back to true on reading.
        bundle.putBoolean(ARG_COLOR_QUALITY_BUTTONS, mColorQualityButtons);

        return bundle;
    }

    @Override
    public String toString() {
        // The quality button map and its coloring flag are not part of this text. TextUtils.join
        // requires the toolbar list to be non-null; both constructors ensure it is.
        return "UiConfiguration{" +
                "mActionBarBackgroundColor=" + mActionBarBackgroundColor +
                ", mTitleColor=" + mTitleColor +
                ", mIconsColorNormal=" + mIconsColorNormal +
                ", mIconsColorPressed=" + mIconsColorPressed +
                ", mCloseButtonColor=" + mCloseButtonColor +
                ", mControlColor=" + mControlColor +
                ", mLayerColorNormal=" + mLayerColorNormal +
                ", mLayerColorPressed=" + mLayerColorPressed +
                ", mColorSeekBarBackground=" + mColorSeekBarBackground +
                ", mColorSeekBarProgress=" + mColorSeekBarProgress +
                ", mColorSeekBarSecondaryProgress=" + mColorSeekBarSecondaryProgress +
                ", mTimeTextColor=" + mTimeTextColor +
                ", mRemainingTimeColor=" + mRemainingTimeColor +
                ", mThumbColorNormal=" + mThumbColorNormal +
                ", mThumbColorPressed=" + mThumbColorPressed +
                ", mMainTypeFace='" + mMainTypeFace + '\'' +
                ", mHasLikeButton=" + mHasLikeButton +
                ", mHasShareButton=" + mHasShareButton +
                ", mIsFullscreenEnabled=" + mIsFullscreenEnabled +
                ", mLoadingScreenBackgroundColor=" + mLoadingScreenBackgroundColor +
                ", mLoadingScreenTextColor=" + mLoadingScreenTextColor +
                ", mExtraIcons=" + TextUtils.join(", ", mExtraToolbarButtons) +
                '}';
    }

    /**
     * Getter of mActionBarBackgroundColor.
     *
     * @return action bar background color
     * @see #hasActionBarBackgroundColor()
     */
    public int getActionBarBackgroundColor() {
        // Returns 0 when no color was set and build() was not used. Each get*Color() below follows
        // the same rule and is paired with a has*() check.
        return mActionBarBackgroundColor;
    }

    /**
     * Tells if uiConfig has a action bar background color. Useful in case color is not set and user
     * wishes to set default resource.
     *
     * @return true if action bar background color is not equal to 0
     */
    public boolean hasActionBarBackgroundColor() {
        // Every has*() color check below works the same way: it compares with 0 only. A
        // deliberately chosen fully transparent black color therefore reports as missing.
        return mActionBarBackgroundColor != 0;
    }

    /**
     * Getter of mTitleColor.
     *
     * @return title color
     * @see #hasTitleColor()
     */
    public int getTitleColor() {
        return mTitleColor;
    }

    /**
     * Tells if uiConfig has a title color. Useful in case color is not set and user wishes to set default resource.
     *
     * @return true if title color is not equal to 0
     */
    public boolean hasTitleColor() {
        return mTitleColor != 0;
    }

    /**
     * Getter of mIconsColorNormal.
     *
     * @return action buttons color
     * @see #hasIconsColorNormal()
     */
    public int getIconsColorNormal() {
        return mIconsColorNormal;
    }

    /**
     * Tells if uiConfig has action buttons color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mIconsColorNormal is not equal to 0
     */
    public boolean hasIconsColorNormal() {
        return mIconsColorNormal != 0;
    }

    /**
     * Getter of mIconsColorPressed.
     *
     * @return action buttons color when pressed
     * @see #hasIconsColorPressed()
     */
    public int getIconsColorPressed() {
        return mIconsColorPressed;
    }

    /**
     * Tells if uiConfig has action buttons color when pressed. Useful in case color is not set and user wishes to set
     * default resource.
     *
     * @return true if mIconsColorPressed is not equal to 0
     */
    public boolean hasIconsColorPressed() {
        return mIconsColorPressed != 0;
    }

    /**
     * Getter of mCloseButtonColor.
     *
     * @return close buttons color
     * @see #hasCloseButtonColor()
     */
    public int getCloseButtonColor() {
        return mCloseButtonColor;
    }

    /**
     * Tells if uiConfig has close buttons color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mCloseButtonColor is not equal to 0
     */
    public boolean hasCloseButtonColor() {
        return mCloseButtonColor != 0;
    }

    /**
     * Getter of mControlColor.
     *
     * @return controls color
     * @see #hasControlColor()
     */
    public int getControlColor() {
        return mControlColor;
    }

    /**
     * Tells if uiConfig has control buttons color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mControlColor is not equal to 0
     */
    public boolean hasControlColor() {
        return mControlColor != 0;
    }

    /**
     * Getter of mLayerColorNormal.
     *
     * @return control layer color
     * @see #hasLayerColorNormal()
     */
    public int getLayerColorNormal() {
        return mLayerColorNormal;
    }

    /**
     * Tells if uiConfig has control layer color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mLayerColorNormal is not equal to 0
     */
    public boolean hasLayerColorNormal() {
        return mLayerColorNormal != 0;
    }

    /**
     * Getter of mLayerColorPressed.
     *
     * @return control layer color when pressed
     * @see #hasLayerColorPressed()
     */
    public int getLayerColorPressed() {
        return mLayerColorPressed;
    }

    /**
     * Tells if uiConfig has control layer color when pressed. Useful in case color is not set and user wishes to set
     * default resource.
     *
     * @return true if mLayerColorPressed is not equal to 0
     */
    public boolean hasLayerColorPressed() {
        return mLayerColorPressed != 0;
    }

    /**
     * Getter of mColorSeekBarBackground.
     *
     * @return seek bar background color
     * @see #hasColorSeekBarBackground()
     */
    public int getColorSeekBarBackground() {
        return mColorSeekBarBackground;
    }

    /**
     * Tells if uiConfig has seek bar background color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mColorSeekBarBackground is not equal to 0
     */
    public boolean hasColorSeekBarBackground() {
        return mColorSeekBarBackground != 0;
    }

    /**
     * Getter of mColorSeekBarProgress.
     *
     * @return seek bar progress color
     * @see #hasColorSeekBarProgress()
     */
    public int getColorSeekBarProgress() {
        return mColorSeekBarProgress;
    }

    /**
     * Tells if uiConfig has seek bar progress color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mColorSeekBarProgress is not equal to 0
     */
    public boolean hasColorSeekBarProgress() {
        return mColorSeekBarProgress != 0;
    }

    /**
     * Getter of mColorSeekBarSecondaryProgress.
     *
     * @return seek bar 2nd progress color
     * @see #hasColorSeekBarSecondaryProgress()
     */
    public int getColorSeekBarSecondaryProgress() {
        return mColorSeekBarSecondaryProgress;
    }

    /**
     * Tells if uiConfig has seek bar secondary progress color. Useful in case color is not set and user wishes to set
     * default resource.
     *
     * @return true if mColorSeekBarSecondaryProgress is not equal to 0
     */
    public boolean hasColorSeekBarSecondaryProgress() {
        return mColorSeekBarSecondaryProgress != 0;
    }

    /**
     * Getter of mTimeTextColor.
     *
     * @return time text color
     * @see #hasTimeTextColor()
     */
    public int getTimeTextColor() {
        return mTimeTextColor;
    }

    /**
     * Tells if uiConfig has time text color. Useful in case color is not set and user wishes to set default resource.
     *
     * @return true if mTimeTextColor is not equal to 0
     */
    public boolean hasTimeTextColor() {
        return mTimeTextColor != 0;
    }

    /**
     * Getter of mRemainingTimeColor.
     *
     * @return remaining time text color
     * @see #hasRemainingTimeColor()
     */
    public int getRemainingTimeColor() {
        return mRemainingTimeColor;
    }

    /**
     * Tells if uiConfig has remaining time text color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mRemainingTimeColor is not equal to 0
     */
    public boolean hasRemainingTimeColor() {
        return mRemainingTimeColor != 0;
    }

    /**
     * Getter of mThumbColorNormal.
     *
     * @return thumb color
     * @see #hasThumbColorNormal()
     */
    public int getThumbColorNormal() {
        return mThumbColorNormal;
    }

    /**
     * Tells if uiConfig has thumb color. Useful in case color is not set and user wishes to set default resource.
     *
     * @return true if mThumbColorNormal is not equal to 0
     */
    public boolean hasThumbColorNormal() {
        return mThumbColorNormal != 0;
    }

    /**
     * Getter of mThumbColorPressed.
     *
     * @return thumb color when pressed
     * @see #hasThumbColorPressed()
     */
    public int getThumbColorPressed() {
        return mThumbColorPressed;
    }

    /**
     * Tells if uiConfig has thumb color when pressed. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mThumbColorPressed is not equal to 0
     */
    public boolean hasThumbColorPressed() {
        return mThumbColorPressed != 0;
    }


    /**
     * Getter of mLoadingScreenBackgroundColor.
     *
     * @return loading screen's background color
     * @see #hasLoadingScreenBackgroundColor()
     */
    public int getLoadingScreenBackgroundColor() {
        return mLoadingScreenBackgroundColor;
    }

    /**
     * Tells if uiConfig has loading screen's background color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if mLoadingScreenBackgroundColor is not equal to 0
     */
    public boolean hasLoadingScreenBackgroundColor() {
        return mLoadingScreenBackgroundColor != 0;
    }

    /**
     * Getter of mLoadingScreenTextColor.
     *
     * @return loading screen's text color
     * @see #hasLoadingScreenTextColor()
     */
    public int getLoadingScreenTextColor() {
        return mLoadingScreenTextColor;
    }

    /**
     * Tells if uiConfig has loading screen's text color. Useful in case color is not set and user wishes to set default
     * resource.
     *
     * @return true if  mLoadingScreenTextColor is not equal to 0
     */
    public boolean hasLoadingScreenTextColor() {
        return mLoadingScreenTextColor != 0;
    }

    /**
     * Getter of mMainTypeFace.
     *
     * @return main title type face
     * @see #hasMainTypeFace()
     */
    public String getMainTypeFace() {
        return mMainTypeFace;
    }

    /**
     * Tells if uiConfig has main type face. Useful in case typeface is not set and user wishes to set default resource.
     *
     * @return true if mainTypeFace is not null
     */
    public boolean hasMainTypeFace() {
        // Only null counts as missing. Any other string, whatever its content, is treated as a
        // chosen typeface.
        return mMainTypeFace != null;
    }

    /**
     * Tell if like button is shown
     *
     * @return true if like button is shown false otherwise
     */
    public boolean hasLikeButton() {
        // The boolean options have no separate has-check, because false is both the default and a
        // meaningful choice.
        return mHasLikeButton;
    }

    /**
     * Tell if share button is shown
     *
     * @return true if share button is shown false otherwise
     */
    public boolean hasShareButton() {
        return mHasShareButton;
    }

    /**
     * Tell if fullscreen button is shown
     *
     * @return true if fullscreen button is shown false otherwise
     */
    public boolean isFullscreenEnabled() {
        return mIsFullscreenEnabled;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items changes this
     * configuration and what toBundle() writes.
     */
    public ArrayList<ToolbarButtonParams> getExtraToolbarButtons() {
        return mExtraToolbarButtons;
    }

    /**
     * Get quality buttons resource id map.
     *
     * @return quality buttons resource
     */
    public Bundle getQualityButtons() {
        // The stored Bundle itself, or null when no quality buttons were given. Changes made to it
        // show up in getQualityButtonRes().
        return mQualityButtons;
    }

    /**
     * Get quality button resource id.
     *
     * @param quality quality string
     * @return quality drawable resource id
     */
    public int getQualityButtonRes(String quality) {
        // Returns 0 when there is no map, and also when the map has no entry for this quality,
        // because Bundle.getInt defaults to 0. Callers treat 0 as "no drawable for this quality".
        return mQualityButtons == null ? 0 : mQualityButtons.getInt(quality);
    }

    /**
     * Tell if quality buttons need to be colored.
     *
     * @return true colors quality buttons false otherwise
     */
    public boolean colorQualityButtons() {
        // True unless it was explicitly turned off with the Builder or read as false from a
        // bundle.
        return mColorQualityButtons;
    }

    /**
     * Builder used to create a {@link UiConfiguration}.
     */
    public static class Builder {
        /**
         * The context is used only to turn color resource ids into color values, in the *Resource
         * setters and in build().
         */
        private Context mContext;
        /**
         * One configuration is created per Builder, and every setter writes straight into it.
         * build() returns this same object rather than a copy.
         */
        private UiConfiguration mConfig = new UiConfiguration();

        /**
         * The context must not be null before any *Resource setter or build() is called, since
         * both resolve colors through it.
         */
        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Sets action bar's background color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setActionBarBackgroundColor(int color) {
            // Passing 0 here leaves the color unset, so build() will replace it with the library
            // default. The same holds for every color setter.
            mConfig.mActionBarBackgroundColor = color;
            return this;
        }

        /**
         * Same as {@link #setActionBarBackgroundColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setActionBarBackgroundColor(int)
         */
        public Builder setActionBarBackgroundColorResource(int colorResId) {
            // The resource is turned into a color value right away, and only that value is kept.
            // If the resource resolves to 0, the color counts as unset and build() overrides it.
            mConfig.mActionBarBackgroundColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets title's color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setTitleColor(int color) {
            mConfig.mTitleColor = color;
            return this;
        }

        /**
         * Same as {@link #setTitleColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setTitleColor(int)
         */
        public Builder setTitleColorResource(int colorResId) {
            mConfig.mTitleColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets action buttons's color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setIconsColorNormal(int color) {
            mConfig.mIconsColorNormal = color;
            return this;
        }

        /**
         * Same as {@link #setIconsColorNormal(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setIconsColorNormal(int)
         */
        public Builder setIconsColorNormalResource(int colorResId) {
            mConfig.mIconsColorNormal = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of action buttons when pressed.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setIconsColorPressed(int color) {
            mConfig.mIconsColorPressed = color;
            return this;
        }

        /**
         * Same as {@link #setIconsColorPressed(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setIconsColorPressed(int)
         */
        public Builder setIconsColorPressedResource(int colorResId) {
            mConfig.mIconsColorPressed = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of close/fullscreen and buttons in dialogs.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setCloseButtonColor(int color) {
            mConfig.mCloseButtonColor = color;
            return this;
        }

        /**
         * Same as {@link #setCloseButtonColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setCloseButtonColor(int)
         */
        public Builder setCloseButtonColorResource(int colorResId) {
            mConfig.mCloseButtonColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of control buttons in center (play/pause/rewind/restart).
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setControlColor(int color) {
            mConfig.mControlColor = color;
            return this;
        }

        /**
         * Same as {@link #setControlColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setControlColor(int)
         */
        public Builder setControlColorResource(int colorResId) {
            mConfig.mControlColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of layer around control buttons.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setLayerColorNormal(int color) {
            mConfig.mLayerColorNormal = color;
            return this;
        }

        /**
         * Same as {@link #setLayerColorNormal(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setLayerColorNormal(int)
         */
        public Builder setLayerColorNormalResource(int colorResId) {
            mConfig.mLayerColorNormal = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of layer around control buttons when pressed.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setLayerColorPressed(int color) {
            mConfig.mLayerColorPressed = color;
            return this;
        }

        /**
         * Same as {@link #setLayerColorPressed(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setLayerColorPressed(int)
         */
        public Builder setLayerColorPressedResource(int colorResId) {
            mConfig.mLayerColorPressed = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of background behind seek bar.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setColorSeekBarBackground(int color) {
            mConfig.mColorSeekBarBackground = color;
            return this;
        }

        /**
         * Same as {@link #setColorSeekBarBackground(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setColorSeekBarBackground(int)
         */
        public Builder setColorSeekBarBackgroundResource(int colorResId) {
            mConfig.mColorSeekBarBackground = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of seek bar progress.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setColorSeekBarProgress(int color) {
            mConfig.mColorSeekBarProgress = color;
            return this;
        }

        /**
         * Same as {@link #setColorSeekBarProgress(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setColorSeekBarProgress(int)
         */
        public Builder setColorSeekBarProgressResource(int colorResId) {
            mConfig.mColorSeekBarProgress = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of secondary progress in seek bar.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setColorSeekBarSecondaryProgress(int color) {
            mConfig.mColorSeekBarSecondaryProgress = color;
            return this;
        }

        /**
         * Same as {@link #setColorSeekBarSecondaryProgress(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setColorSeekBarSecondaryProgress(int)
         */
        public Builder setColorSeekBarSecondaryProgressResource(int colorResId) {
            mConfig.mColorSeekBarSecondaryProgress = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets time's text color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setTimeTextColor(int color) {
            mConfig.mTimeTextColor = color;
            return this;
        }

        /**
         * Same as {@link #setTimeTextColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setTimeTextColor(int)
         */
        public Builder setTimeTextColorResource(int colorResId) {
            mConfig.mTimeTextColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets remaining time's text color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setRemainingTimeColor(int color) {
            mConfig.mRemainingTimeColor = color;
            return this;
        }

        /**
         * Same as {@link #setRemainingTimeColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setRemainingTimeColor(int)
         */
        public Builder setRemainingTimeColorResource(int colorResId) {
            mConfig.mRemainingTimeColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of seek bar thumb.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setThumbColorNormal(int color) {
            mConfig.mThumbColorNormal = color;
            return this;
        }

        /**
         * Same as {@link #setThumbColorNormal(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setThumbColorNormal(int)
         */
        public Builder setThumbColorNormalResource(int colorResId) {
            mConfig.mThumbColorNormal = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets color of seek bar thumb when dragged.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setThumbColorPressed(int color) {
            mConfig.mThumbColorPressed = color;
            return this;
        }

        /**
         * Same as {@link #setThumbColorPressed(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setThumbColorPressed(int)
         */
        public Builder setThumbColorPressedResource(int colorResId) {
            mConfig.mThumbColorPressed = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets main title type face.
         *
         * @param typeFace type face that has to be set
         * @return builder class
         */
        public Builder setMainTypeFace(String typeFace) {
            mConfig.mMainTypeFace = typeFace;
            return this;
        }

        /**
         * Show or hide like button
         *
         * @param hasLikeButton true if like button has to be show, false otherwise
         * @return builder class
         */
        public Builder setHasLikeButton(boolean hasLikeButton) {
            mConfig.mHasLikeButton = hasLikeButton;
            return this;
        }

        /**
         * Show or hide share button
         *
         * @param hasShareButton true if share button has to be show, false otherwise
         * @return builder class
         */
        public Builder setHasShareButton(boolean hasShareButton) {
            mConfig.mHasShareButton = hasShareButton;
            return this;
        }

        /**
         * Show or hide the fullscreen button
         *
         * @param isFullscreenEnabled true if fullscreen button has to be showed
         * @return builder class
         */
        public Builder setFullscreenEnabled(boolean isFullscreenEnabled) {
            mConfig.mIsFullscreenEnabled = isFullscreenEnabled;
            return this;
        }

        /**
         * Sets loading screen's background color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setLoadingScreenBackgroundColor(int color) {
            mConfig.mLoadingScreenBackgroundColor = color;
            return this;
        }

        /**
         * Same as {@link #setLoadingScreenBackgroundColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setLoadingScreenBackgroundColor(int)
         */
        public Builder setLoadingScreenBackgroundColorResource(int colorResId) {
            mConfig.mLoadingScreenBackgroundColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Sets loading screen's text color.
         *
         * @param color color that has to be set
         * @return builder class
         */
        public Builder setLoadingScreenTextColor(int color) {
            mConfig.mLoadingScreenTextColor = color;
            return this;
        }

        /**
         * Same as {@link #setLoadingScreenTextColor(int)} but with a resource id.
         *
         * @param colorResId color resource id that has to be set
         * @return builder class
         * @see #setLoadingScreenTextColor(int)
         */
        public Builder setLoadingScreenTextColorResource(int colorResId) {
            mConfig.mLoadingScreenTextColor = mContext.getResources().getColor(colorResId);
            return this;
        }

        /**
         * Buttons keep the order they were added in. Adding the same button twice gives two
         * entries.
         */
        public Builder addToolbarButton(ToolbarButtonParams button) {
            mConfig.mExtraToolbarButtons.add(button);
            return this;
        }

        /**
         * Removes only the first entry equal to the button, using equals(). Nothing happens if the
         * button is not in the list.
         */
        public Builder removeToolbarButton(ToolbarButtonParams button) {
            mConfig.mExtraToolbarButtons.remove(button);
            return this;
        }

        /**
         * Replaces the whole quality map with the caller's Bundle and keeps that same object.
         * Passing null clears every quality button.
         */
        public Builder setQualityButtons(Bundle qualityButtonsRes) {
            mConfig.mQualityButtons = qualityButtonsRes;
            return this;
        }

        /**
         * Creates the map on first use. If a map was passed to setQualityButtons() earlier, this
         * writes into that caller-owned Bundle. Setting the same quality again overwrites its
         * previous resource id.
         */
        public Builder setQualityButton(String quality, int qualityButtonRes) {
            if (mConfig.mQualityButtons == null) {
                mConfig.mQualityButtons = new Bundle();
            }
            mConfig.mQualityButtons.putInt(quality, qualityButtonRes);
            return this;
        }

        /**
         * Passing false keeps the quality button drawables in their own colors.
         */
        public Builder colorQualityButtons(boolean value) {
            mConfig.mColorQualityButtons = value;
            return this;
        }

        /**
         * Construct an UiConfiguration with missing fields set to default resource.
         *
         * @return the UiConfiguration
         */
        public UiConfiguration build() {
            // Defaults are filled in before returning. Because the same instance is always
            // returned, setter calls made after build() still change the returned configuration.
            // Calling build() again is harmless, since only colors that are still 0 get replaced.
            checkMissingField();
            return mConfig;
        }

        /**
         * Check for all possibly missing field and set them to their default resource.
         */
        protected void checkMissingField() {
            // Fills only colors that are still 0; colors already set are never overwritten. The
            // typeface, the three booleans, toolbar buttons and quality buttons get no default.
            // The checks are independent of each other, so their order does not matter. Subclasses
            // can override this to supply their own defaults.
            if (!mConfig.hasActionBarBackgroundColor()) {
                setActionBarBackgroundColorResource(R.color.webediads_player_action_bar_color_background);
            }
            if (!mConfig.hasTitleColor()) {
                setTitleColorResource(R.color.webediads_player_title_color);
            }
            if (!mConfig.hasIconsColorNormal()) {
                setIconsColorNormalResource(R.color.webediads_player_icons_color_normal);
            }
            if (!mConfig.hasIconsColorPressed()) {
                setIconsColorPressedResource(R.color.webediads_player_icons_color_pressed);
            }
            if (!mConfig.hasCloseButtonColor()) {
                setCloseButtonColorResource(R.color.webediads_player_close_button_color);
            }
            if (!mConfig.hasControlColor()) {
                setControlColorResource(R.color.webediads_player_control_color);
            }
            if (!mConfig.hasLayerColorNormal()) {
                setLayerColorNormalResource(R.color.webediads_player_layer_color_normal);
            }
            if (!mConfig.hasLayerColorPressed()) {
                setLayerColorPressedResource(R.color.webediads_player_layer_color_pressed);
            }
            if (!mConfig.hasColorSeekBarBackground()) {
                setColorSeekBarBackgroundResource(R.color.webediads_player_color_seek_bar_background);
            }
            if (!mConfig.hasColorSeekBarProgress()) {
                setColorSeekBarProgressResource(R.color.webediads_player_color_seek_bar_progress);
            }
            if (!mConfig.hasColorSeekBarSecondaryProgress()) {
                setColorSeekBarSecondaryProgressResource(R.color.webediads_player_color_seek_bar_secondary_progress);
            }
            if (!mConfig.hasTimeTextColor()) {
                setTimeTextColorResource(R.color.webediads_player_time_text_color);
            }
            if (!mConfig.hasRemainingTimeColor()) {
                setRemainingTimeColorResource(R.color.webediads_player_remaining_time_color);
            }
            if (!mConfig.hasThumbColorNormal()) {
                setThumbColorNormalResource(R.color.webediads_player_thumb_color_normal);
            }
            if (!mConfig.hasThumbColorPressed()) {
                setThumbColorPressedResource(R.color.webediads_player_thumb_color_pressed);
            }
            if (!mConfig.hasLoadingScreenBackgroundColor()) {
                setLoadingScreenBackgroundColorResource(R.color.webediads_player_loading_screen_background_color);
            }
            if (!mConfig.hasLoadingScreenTextColor()) {
                setLoadingScreenTextColorResource(R.color.webediads_player_loading_screen_text_color);
            }
        }
    }
}
