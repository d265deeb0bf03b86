/*
 * Applies a skin from the player's UiConfiguration to the views of a MainPlayerLayer, and drives
 * that layer's orientation layout and its header and footer slide animations. Every method is
 * static and reaches straight into the fields of the layer it is given, so the class keeps no
 * state of its own, and the layer's views must exist before any call. handleSkinConfiguration is
 * the entry point for styling: it runs the header, control, icon, seek bar, text and typeface
 * steps in turn and, on TV builds, rewires focus. setOrientation moves the side panel and video
 * container for the new orientation and may call showHeaderAndFooter, which together with
 * hideHeaderAndFooter slides the header, footer and post-roll message container over 250 ms.
 * enableAnimations turns layout transitions on for one round only, because its listener calls
 * disableAnimations when a transition ends.
 */
package com.gardenor.webediads.player.layers;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.gardenor.webediads.player.graphics.StateListColorFilteredDrawable;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.util.ApplicationUtil;
import com.gardenor.webediads.player.util.ButtonState;
import com.gardenor.webediads.player.util.ColorStateListBuilder;
import com.gardenor.webediads.player.views.ToolbarImageButton;

import fr.gardenor.android.player.R;

/**
 * Stateless helper whose methods take the layer as their first argument instead of being members
 * of it.
 */
public class MainUiHandler {
  /**
   * Length in milliseconds of every header and footer slide, passed to AnimatorSet.setDuration.
   */
  private static final int ANIMATION_DURATION = 250;

  /**
   * Styles every part of the layer in a fixed order. It reads the TV flag twice, once through the
   * layer and once through getResources, and both read the same boolean resource. Action bar icons
   * and layer buttons are styled only on non-TV builds, since the TV branch below never touches
   * those views.
   */
  public static void handleSkinConfiguration(final MainPlayerLayer mainPlayerLayer) {
    setHeaderAndFootersColor(mainPlayerLayer);
    setControlsButtonColor(mainPlayerLayer);
    if (!mainPlayerLayer.getResources().getBoolean(R.bool.webediads_player_is_TV)) {
      setActionBarItemColors(mainPlayerLayer);
      setLayerButtonColors(mainPlayerLayer);
    }
    setSeekBarColors(mainPlayerLayer);
    setTextColor(mainPlayerLayer);
    setTextTypeface(mainPlayerLayer);
    if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV)) {
      // One listener is shared by the four focusable controls, so D-pad focus landing on any of
      // them brings the controls back into view.
      final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            mainPlayerLayer.showControls();
          }
        }
      };
      // The seek bar and title are taken out of the focus order, which leaves D-pad navigation to
      // cycle only among the close, play, forward and rewind buttons.
      mainPlayerLayer.seekbar.setFocusable(false);
      mainPlayerLayer.seekbar.setFocusableInTouchMode(false);
      mainPlayerLayer.title_position_1.setFocusable(false);
      mainPlayerLayer.title_position_1.setFocusableInTouchMode(false);
      mainPlayerLayer.closeButton.setOnFocusChangeListener(focusListener);
      mainPlayerLayer.buttonPlay.setOnFocusChangeListener(focusListener);
      mainPlayerLayer.buttonForward.setOnFocusChangeListener(focusListener);
      mainPlayerLayer.buttonRewind.setOnFocusChangeListener(focusListener);
    }
  }

  /**
   * The header and footer share one background colour. When the configuration has none, their
   * layout backgrounds are left as they are.
   */
  public static void setHeaderAndFootersColor(MainPlayerLayer mainPlayerLayer) {
    if (mainPlayerLayer.getUiConfiguration().hasActionBarBackgroundColor()) {
      mainPlayerLayer.headerLayout.setBackgroundColor(mainPlayerLayer.getUiConfiguration().getActionBarBackgroundColor());
      mainPlayerLayer.footerLayout.setBackgroundColor(mainPlayerLayer.getUiConfiguration().getActionBarBackgroundColor());
    }

    StateListColorFilteredDrawable closeButtonDrawable = new StateListColorFilteredDrawable();
    // The close button's current image is reused as the artwork for both states, so only the
    // colour filter changes between pressed and normal.
    Drawable closeDrawable = mainPlayerLayer.closeButton.getDrawable();
    if (mainPlayerLayer.getUiConfiguration().hasCloseButtonColor()) {
      int closeButtonColor = mainPlayerLayer.getUiConfiguration().getCloseButtonColor();
      // The pressed colour keeps the configured RGB and forces alpha to 99 of 255, about 39%
      // opacity. For example, 0xFFFF0000 becomes 0x63FF0000.
      int alphaCloseButtonColor = Color.argb(99, Color.red(closeButtonColor), Color.green(closeButtonColor),
              Color.blue(closeButtonColor));
      // SRC_IN keeps the icon's alpha mask and replaces its pixels with the given colour, so the
      // shape stays the same while the hue follows the skin.
      closeButtonDrawable.addState(ButtonState.PRESSED.getStates(), closeDrawable,
              new PorterDuffColorFilter(alphaCloseButtonColor, PorterDuff.Mode.SRC_IN));
      closeButtonDrawable.addState(ButtonState.NORMAL.getStates(), closeDrawable,
              new PorterDuffColorFilter(closeButtonColor, PorterDuff.Mode.SRC_IN));
    }
    // The new drawable is always installed, whether or not a close button colour was configured.
    mainPlayerLayer.closeButton.setImageDrawable(closeButtonDrawable);
  }

  /**
   * Builds the play/pause toggle and tints the forward and rewind buttons with the configured
   * control colour.
   */
  public static void setControlsButtonColor(MainPlayerLayer mainPlayerLayer) {
    StateListColorFilteredDrawable playButtonDrawable = new StateListColorFilteredDrawable();
    Drawable playSrc = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_bt_play_off);
    Drawable stopSrc = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_bt_pause_off);
    if (mainPlayerLayer.getUiConfiguration().hasControlColor()) {
      // The SELECTED state maps to the pause artwork and NORMAL maps to the play artwork, so
      // toggling the button's selected flag swaps the icon without replacing the drawable.
      playButtonDrawable.addState(ButtonState.SELECTED.getStates(), stopSrc,
              new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
      playButtonDrawable.addState(ButtonState.NORMAL.getStates(), playSrc,
              new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
    }
    mainPlayerLayer.buttonPlay.setImageDrawable(playButtonDrawable);
    // Keeps the play button clickable after its drawable is replaced.
    mainPlayerLayer.buttonPlay.setClickable(true);

    // Forward and rewind are handled alike. The null check lets a layout that has neither button
    // pass through without error.
    for (ImageButton button : new ImageButton[]{mainPlayerLayer.buttonForward, mainPlayerLayer.buttonRewind}) {
      if (button != null) {
        StateListColorFilteredDrawable drawable = new StateListColorFilteredDrawable();
        Drawable src = button.getDrawable();

        // The same colour is used for pressed, selected and normal, so these two buttons show no
        // colour change between states. The per-state entries only attach the filter.
        if (mainPlayerLayer.getUiConfiguration().hasControlColor()) {
          drawable.addState(ButtonState.PRESSED.getStates(), src,
                  new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
          drawable.addState(ButtonState.SELECTED.getStates(), src,
                  new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
          drawable.addState(ButtonState.NORMAL.getStates(), src,
                  new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
        }
        button.setImageDrawable(drawable);
      }
    }
  }

  /**
   * Tints each toolbar icon, then builds a tinted remote indicator for the media route button from
   * the MediaRouter theme.
   */
  public static void setActionBarItemColors(MainPlayerLayer mainPlayerLayer) {
    for (ImageButton imageButton : mainPlayerLayer.getToolbarIcons()) {
      boolean canColor = true;
      // Plain ImageButtons are always tinted. A ToolbarImageButton can opt out through canColor.
      if (imageButton instanceof ToolbarImageButton) canColor = ((ToolbarImageButton) imageButton).canColor();
      if (canColor) colorActionBarButton(mainPlayerLayer, imageButton);
    }
    //Media Route button
    TypedArray a = new ContextThemeWrapper(getContext(mainPlayerLayer), R.style.Theme_MediaRouter).obtainStyledAttributes(
            null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);
    Drawable drawable = a.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
    if (drawable != null) {
      // DrawableCompat.wrap gives a drawable that accepts setTintList on older API levels as well.
      drawable = DrawableCompat.wrap(drawable);
    }
    // A TypedArray must be recycled once read. The drawable was pulled out first, so it stays
    // usable afterwards.
    a.recycle();
    ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder();
    UiConfiguration uiConfiguration = mainPlayerLayer.getUiConfiguration();
    // The pressed icon colour is used for enabled-and-checked, enabled-and-checkable and plain
    // enabled. The normal icon colour is used for disabled and the default state.
    if (uiConfiguration.hasIconsColorPressed()) {
      colorStateListBuilder.add(
              ButtonState.mergeStates(ButtonState.ENABLED, ButtonState.CHECKED),
              uiConfiguration.getIconsColorPressed());
      colorStateListBuilder.add(
              ButtonState.mergeStates(ButtonState.ENABLED, ButtonState.CHECKABLE),
              uiConfiguration.getIconsColorPressed());
      colorStateListBuilder.add(
              ButtonState.ENABLED.getStates(),
              uiConfiguration.getIconsColorPressed());
    }
    if (uiConfiguration.hasIconsColorNormal()) {
      colorStateListBuilder.add(
              ButtonState.DISABLED.getStates(),
              uiConfiguration.getIconsColorNormal());
      colorStateListBuilder.add(
              ButtonState.NORMAL.getStates(),
              uiConfiguration.getIconsColorNormal());
    }
    // setTintList takes a ColorStateList, which is what the builder produces. With neither icon
    // colour configured, that list has no entries.
    if (drawable != null) {
      DrawableCompat.setTintList(drawable, colorStateListBuilder.build());
    }
    // The media route button may be absent from the layout, in which case the tinted drawable is
    // simply left unused.
    if (mainPlayerLayer.mediaRouteButton != null) {
      mainPlayerLayer.mediaRouteButton.setRemoteIndicatorDrawable(drawable);
    }
  }

  /**
   * Gives one toolbar icon a tint list: the pressed colour for pressed and selected, and the
   * normal colour for the default state. Each part is added only when configured.
   */
  public static void colorActionBarButton(MainPlayerLayer mainPlayerLayer, ImageButton actionBarItem) {
    UiConfiguration uiConfiguration = mainPlayerLayer.getUiConfiguration();
    ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder();
    if (uiConfiguration.hasIconsColorPressed()) {
      colorStateListBuilder.add(
              ButtonState.PRESSED.getStates(),
              uiConfiguration.getIconsColorPressed());
      colorStateListBuilder.add(
              ButtonState.SELECTED.getStates(),
              uiConfiguration.getIconsColorPressed());
    }
    if (mainPlayerLayer.getUiConfiguration().hasIconsColorNormal()) {
      colorStateListBuilder.add(
              ButtonState.NORMAL.getStates(),
              uiConfiguration.getIconsColorNormal());
    }
    // The tint is applied to the DrawableCompat wrapper of the button's current drawable.
    Drawable drawable = DrawableCompat.wrap(actionBarItem.getDrawable());
    DrawableCompat.setTintList(drawable, colorStateListBuilder.build());
  }

  /**
   * Colours the quality and expand buttons with the layer colours through colorButton. Neither
   * entry is checked for null before use.
   */
  public static void setLayerButtonColors(MainPlayerLayer mainPlayerLayer) {
    ImageButton[] buttons = new ImageButton[]{mainPlayerLayer.buttonQuality, mainPlayerLayer.buttonExpand};
    for (int i = 0; i < buttons.length; i++) {
      final ImageButton button = buttons[i];
      colorButton(mainPlayerLayer, button);
    }
  }

  /**
   * MULTIPLY multiplies each channel of the artwork by the colour instead of replacing it, so
   * shading inside the icon survives. A white pixel takes the full colour and a black pixel stays
   * black.
   */
  public static void colorButton(MainPlayerLayer mainPlayerLayer, ImageButton button) {
    // The button's existing image serves as the artwork for every state.
    final Drawable src = button.getDrawable();
    final StateListColorFilteredDrawable drawable = new StateListColorFilteredDrawable();
    if (mainPlayerLayer.getUiConfiguration().hasLayerColorPressed()) {
      drawable.addState(ButtonState.PRESSED.getStates(), src,
              new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorPressed(),
                      PorterDuff.Mode.MULTIPLY)
      );
      drawable.addState(ButtonState.SELECTED.getStates(), src,
              new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorPressed(),
                      PorterDuff.Mode.MULTIPLY)
      );
    }
    if (mainPlayerLayer.getUiConfiguration().hasLayerColorNormal()) {
      drawable.addState(ButtonState.NORMAL.getStates(), src,
              new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorNormal(),
                      PorterDuff.Mode.MULTIPLY)
      );
    }
    // The button always receives the new drawable, even when no layer colours are configured.
    button.setImageDrawable(drawable);

  }

  /**
   * Recolours the three layers of the seek bar's layer-list and sets a per-state thumb. The cast
   * requires the seekbar resource to be a LayerDrawable.
   */
  public static void setSeekBarColors(MainPlayerLayer mainPlayerLayer) {
    LayerDrawable progressDrawable = (LayerDrawable) getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_seekbar_drawable);
    // The layers are looked up by the standard progress-bar ids background, progress and
    // secondaryProgress. Each is filtered with SRC_IN only when its colour is configured.
    if (mainPlayerLayer.getUiConfiguration().hasColorSeekBarBackground()) {
      progressDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(mainPlayerLayer.getUiConfiguration().getColorSeekBarBackground(), PorterDuff.Mode.SRC_IN);
    }

    if (mainPlayerLayer.getUiConfiguration().hasColorSeekBarProgress()) {
      progressDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(mainPlayerLayer.getUiConfiguration().getColorSeekBarProgress(), PorterDuff.Mode.SRC_IN);
    }
    if (mainPlayerLayer.getUiConfiguration().hasColorSeekBarSecondaryProgress()) {
      progressDrawable.findDrawableByLayerId(android.R.id.secondaryProgress).setColorFilter(mainPlayerLayer.getUiConfiguration().getColorSeekBarSecondaryProgress(), PorterDuff.Mode.SRC_IN);
    }
    mainPlayerLayer.seekbar.setProgressDrawable(progressDrawable);

    // TV builds drop the thumb entirely. Touch builds get a knob drawable.
    if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV)) {
      mainPlayerLayer.seekbar.setThumb(null);
    } else {
      // Pressed and selected use the knob_on artwork, while the normal state uses knob_off.
      Drawable playSrc = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_knob_on);
      Drawable stopSrc = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_knob_off);
      StateListColorFilteredDrawable knobDrawable = new StateListColorFilteredDrawable();
      if (mainPlayerLayer.getUiConfiguration().hasThumbColorPressed()) {
        knobDrawable.addState(ButtonState.PRESSED.getStates(), playSrc,
                new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorPressed(),
                        PorterDuff.Mode.SRC_IN)
        );
        knobDrawable.addState(ButtonState.SELECTED.getStates(), playSrc,
                new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorPressed(),
                        PorterDuff.Mode.SRC_IN)
        );
      }
      if (mainPlayerLayer.getUiConfiguration().hasThumbColorNormal()) {
        knobDrawable.addState(ButtonState.NORMAL.getStates(), stopSrc,
                new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorNormal(),
                        PorterDuff.Mode.SRC_IN)
        );
      }
      mainPlayerLayer.seekbar.setThumb(knobDrawable);
    }
  }

  /**
   * The title colour and the two time labels are all gated on hasTitleColor. The time labels take
   * their colour from getTimeTextColor.
   */
  public static void setTextColor(MainPlayerLayer mainPlayerLayer) {
    if (mainPlayerLayer.getUiConfiguration().hasTitleColor()) {
      mainPlayerLayer.title_position_1.setTextColor(mainPlayerLayer.getUiConfiguration().getTitleColor());
      mainPlayerLayer.textTimeRemaining.setTextColor(mainPlayerLayer.getUiConfiguration().getTimeTextColor());
      mainPlayerLayer.textVideoLength.setTextColor(mainPlayerLayer.getUiConfiguration().getTimeTextColor());
    }
  }

  /**
   * Applies one typeface name to the title, both time labels, the floating text and the two
   * next-video labels, and only when a main typeface is configured.
   */
  public static void setTextTypeface(MainPlayerLayer mainPlayerLayer) {
    if (mainPlayerLayer.getUiConfiguration().hasMainTypeFace()) {
      String mainTypeFace = mainPlayerLayer.getUiConfiguration().getMainTypeFace();
      mainPlayerLayer.title_position_1.setTypeface(mainTypeFace);
      mainPlayerLayer.textVideoLength.setTypeface(mainTypeFace);
      mainPlayerLayer.textTimeRemaining.setTypeface(mainTypeFace);
      mainPlayerLayer.floatingText.setTypeface(mainTypeFace);
      mainPlayerLayer.nextVideoNextVideoText.setTypeface(mainTypeFace);
      mainPlayerLayer.nextVideoRemainingText.setTypeface(mainTypeFace);
    }
  }

  /**
   * Pads the title so it does not run under the close button on the left or the header controls on
   * the right.
   */
  public static void centerTitle(MainPlayerLayer mainPlayerLayer) {
    // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural width even before
    // layout has run.
    mainPlayerLayer.closeButton.measure(0, 0);
    int closeButtonWidth = mainPlayerLayer.closeButton.getMeasuredWidth();
    mainPlayerLayer.headerControlsLayout.measure(0, 0);
    int barButtonsWidth = mainPlayerLayer.headerControlsLayout.getMeasuredWidth();
    // On tablets both sides get the larger width, which keeps the centred title in the true
    // middle. For example, with a 48 px close button and 120 px of controls, both paddings become
    // 120. On phones the padding is 48 left and 120 right, with start gravity.
    if (ApplicationUtil.isTablet(mainPlayerLayer.getContext())) {
      int max = Math.max(closeButtonWidth, barButtonsWidth);
      mainPlayerLayer.title_position_1.setPadding(max, mainPlayerLayer.title_position_1.getPaddingTop(),
              max, mainPlayerLayer.title_position_1.getPaddingBottom()
      );
      mainPlayerLayer.title_position_1.setGravity(Gravity.CENTER);
    } else {
      mainPlayerLayer.title_position_1.setPadding(closeButtonWidth, mainPlayerLayer.title_position_1.getPaddingTop(),
              barButtonsWidth, mainPlayerLayer.title_position_1.getPaddingBottom()
      );
      mainPlayerLayer.title_position_1.setGravity(Gravity.START);
    }
  }

  /**
   * Rearranges the side panel and video container for the given Configuration orientation. TV
   * builds return at once and keep their layout.
   */
  public static void setOrientation(final MainPlayerLayer mainPlayerLayer, int orientation) {
    if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV)) return;

    LayoutParams rightFragmentLayoutParams = (LayoutParams) mainPlayerLayer.rightFragment.getLayoutParams();
    LayoutParams videoContainerLayoutParams = (LayoutParams) mainPlayerLayer.videoContainer.getLayoutParams();
    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
      // In landscape the side panel sits at the parent's right edge. Passing 0 as the BELOW anchor
      // clears the rule that portrait sets.
      rightFragmentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
      rightFragmentLayoutParams.addRule(RelativeLayout.BELOW, 0);

      if (mainPlayerLayer.buttonExpand.isChecked()) {
        // The panel gets the drawer width only while expand is checked. Otherwise a width of 0
        // collapses it while the video container still lays out to its left.
        rightFragmentLayoutParams.width = getResources(mainPlayerLayer).getDimensionPixelSize(R.dimen.webediads_player_right_drawer_width);
      } else {
        rightFragmentLayoutParams.width = 0;
      }

      videoContainerLayoutParams.addRule(RelativeLayout.LEFT_OF, mainPlayerLayer.rightFragment.getId());
      videoContainerLayoutParams.height = LayoutParams.MATCH_PARENT;

      // The expand toggle is shown in landscape only when the side panel is not GONE.
      if (mainPlayerLayer.rightFragment.getVisibility() != View.GONE) {
        mainPlayerLayer.buttonExpand.setVisibility(View.VISIBLE);
        ((LayoutParams) mainPlayerLayer.buttonExpand.getLayoutParams()).width = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      mainPlayerLayer.videoContainer.setPadding(0, 0, 0, 0);

      // A checked expand button keeps the header and footer visible, and the default autoHide then
      // requests a later hide.
      if (mainPlayerLayer.buttonExpand.isChecked()) {
        showHeaderAndFooter(mainPlayerLayer);
      }
    } else {
      // In portrait the ALIGN_PARENT_RIGHT and LEFT_OF rules are cleared with 0, and the panel
      // stacks below the video at full width.
      rightFragmentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      rightFragmentLayoutParams.addRule(RelativeLayout.BELOW, mainPlayerLayer.videoContainer.getId());
      rightFragmentLayoutParams.width = LayoutParams.MATCH_PARENT;

      videoContainerLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
      // With a visible panel the video wraps its content so the panel has room below it, and the
      // expand toggle is hidden with zero width so it takes no header space.
      if (mainPlayerLayer.rightFragment.getVisibility() != View.GONE) {
        videoContainerLayoutParams.height = LayoutParams.WRAP_CONTENT;
        mainPlayerLayer.buttonExpand.setVisibility(View.INVISIBLE);
        ((LayoutParams) mainPlayerLayer.buttonExpand.getLayoutParams()).width = 0;
      } else {
        videoContainerLayoutParams.height = LayoutParams.MATCH_PARENT;
      }
      // The top and bottom padding comes from a dimension resource and is truncated to int.
      // Landscape resets it to 0.
      int padding = (int) getResources(mainPlayerLayer).getDimension(R.dimen.webediads_player_padding_top_bottom);
      mainPlayerLayer.videoContainer.setPadding(0, padding, 0, padding);
      if (mainPlayerLayer.buttonExpand.isChecked()) {
        mainPlayerLayer.requestForHidingHeadersInAWhile();
      }
    }
    // The params objects were changed in place. Setting them back makes the views request a new
    // layout.
    mainPlayerLayer.videoContainer.setLayoutParams(videoContainerLayoutParams);
    mainPlayerLayer.rightFragment.setLayoutParams(rightFragmentLayoutParams);
    // Transitions are switched off after each orientation change, so the rearrangement happens
    // without animation unless enableAnimations is called later.
    disableAnimations(mainPlayerLayer);
  }

  /**
   * Turns on layout transitions for one round of changes. Every ViewGroup touched here, including
   * the header's parent, must already have a LayoutTransition, or getLayoutTransition returns null
   * and the call fails.
   */
  public static void enableAnimations(final MainPlayerLayer mainPlayerLayer) {
    mainPlayerLayer.rootView.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
      @Override
      public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
      }

      // The listener removes itself and disables every transition type the first time any
      // transition on the root ends, so the animations apply only to the next change.
      @Override
      public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
        mainPlayerLayer.rootView.getLayoutTransition().removeTransitionListener(this);
        disableAnimations(mainPlayerLayer);
      }
    });
    // The footer also animates appearing and disappearing children. The other groups animate only
    // size and position changes.
    mainPlayerLayer.rootView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.headerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.APPEARING);
    mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.DISAPPEARING);
    mainPlayerLayer.headerControlsLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.videoContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    ((ViewGroup) mainPlayerLayer.headerLayout.getParent()).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
  }

  /**
   * Mirrors enableAnimations type for type, so any transition type enabled there must be disabled
   * here as well.
   */
  public static void disableAnimations(final MainPlayerLayer mainPlayerLayer) {
    mainPlayerLayer.rootView.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.headerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
    mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);
    mainPlayerLayer.headerControlsLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
    mainPlayerLayer.videoContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
    ((ViewGroup) mainPlayerLayer.headerLayout.getParent()).getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
  }

  /**
   * Slides the header, footer and post-roll message container back to zero translation over
   * ANIMATION_DURATION.
   */
  public static void showHeaderAndFooter(MainPlayerLayer mainPlayerLayer, boolean autoHide) {
    mainPlayerLayer.headerFooterLayout.setVisibility(View.VISIBLE);
    AnimatorSet set = new AnimatorSet();
    // Each animator starts from the view's current translation, so calling this while a hide is
    // still running reverses it from where it is instead of jumping.
    ObjectAnimator showTopAnimator =
            ObjectAnimator.ofFloat(mainPlayerLayer.headerLayout, "translationY",
                    mainPlayerLayer.headerLayout.getTranslationY(), 0);
    ObjectAnimator showBottomAnimator =
            ObjectAnimator.ofFloat(mainPlayerLayer.footerLayout, "translationY",
                    mainPlayerLayer.footerLayout.getTranslationY(), 0);
    ObjectAnimator translateMessageContainer =
            ObjectAnimator.ofFloat(mainPlayerLayer.postRollMessageContainer, "translationY", mainPlayerLayer.postRollMessageContainer.getTranslationY(), 0);
    set.play(showTopAnimator).with(showBottomAnimator).with(translateMessageContainer);
    set.setDuration(ANIMATION_DURATION);
    set.start();

    // With autoHide set, the layer is asked to hide the bars again after a delay.
    if (autoHide) {
      mainPlayerLayer.requestForHidingHeadersInAWhile();
    }
  }

  /**
   * Shows the bars and schedules them to hide again.
   */
  public static void showHeaderAndFooter(MainPlayerLayer mainPlayerLayer) {
    showHeaderAndFooter(mainPlayerLayer, true);
  }

  /**
   * Does nothing on a touch build while the expand toggle is on screen and checked. That is the
   * state where setOrientation keeps the bars visible.
   */
  public static void hideHeaderAndFooter(MainPlayerLayer mainPlayerLayer) {
    if (!getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV) &&
            mainPlayerLayer.buttonExpand.isShown() && mainPlayerLayer.buttonExpand.isChecked()) {
      return;
    }

    // Unlike showHeaderAndFooter, headerFooterLayout's visibility is not changed here, so the bars
    // only slide out of view.
    AnimatorSet set = new AnimatorSet();
    // The header moves up by its own height and the footer down by its own height. Heights are
    // read now, so a view that has not been laid out yet has height 0 and does not move.
    ObjectAnimator hideTopAnimator =
            ObjectAnimator.ofFloat(mainPlayerLayer.headerLayout, "translationY", mainPlayerLayer.headerLayout.getTranslationY(), -mainPlayerLayer.headerLayout.getHeight());

    ObjectAnimator hideBottomAnimator =
            ObjectAnimator.ofFloat(mainPlayerLayer.footerLayout, "translationY", mainPlayerLayer.footerLayout.getTranslationY(), mainPlayerLayer.footerLayout.getHeight());

    // The message container moves down by the footer's height rather than its own, so it drops by
    // the same amount as the footer.
    ObjectAnimator translateMessageContainerBottom =
            ObjectAnimator.ofFloat(mainPlayerLayer.postRollMessageContainer, "translationY", mainPlayerLayer.postRollMessageContainer.getTranslationY(), mainPlayerLayer.footerLayout.getHeight());
    set.play(hideTopAnimator).with(hideBottomAnimator).with(translateMessageContainerBottom);
    set.setDuration(ANIMATION_DURATION);
    set.start();
  }

  /**
   * Shorthand for the layer's Resources, used for the TV flag, drawables and dimensions.
   */
  public static Resources getResources(MainPlayerLayer mainPlayerLayer) {
    return mainPlayerLayer.getResources();
  }

  /**
   * Shorthand for the layer's Context, used to build the MediaRouter theme wrapper.
   */
  public static Context getContext(MainPlayerLayer mainPlayerLayer) {
    return mainPlayerLayer.getContext();
  }
}
