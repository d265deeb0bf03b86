/*
 * Loading overlay holding a progress bar and a cancel text. A no-op click listener on the overlay
 * itself consumes taps, so views underneath get none while it is visible. Once setOnCancel
 * supplies a listener, the cancel text forwards clicks to it. show and hide toggle visibility, and
 * hide removes the overlay from layout.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.gardenor.webediads.player.models.UiConfiguration;

import fr.gardenor.android.player.R;

public class LoadingScreen extends RelativeLayout {

    protected View rootLayout;
    protected ProgressBar progressBar;
    protected TypeFacedTextView cancelButton;
    protected int layoutId = R.layout.webediads_player_loading_screen;
    protected OnCancelLoadingListener onCancelLoadingListener;
    /**
     * Cancel button on click listener
     */
    protected OnClickListener onCancelClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (onCancelLoadingListener != null) {
                onCancelLoadingListener.onCancelLoading();
            }
        }
    };
    /**
     * This listener will disable any interaction with underlying layers when visible
     */
    protected OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
        }
    };

    public LoadingScreen(final Context context) {
        super(context);
        init();
    }

    public LoadingScreen(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingScreen(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), layoutId, this);

        rootLayout = findViewById(R.id.webediads_player_loading_layout);
        progressBar = (ProgressBar) findViewById(R.id.webediads_player_loading_progressbar);
        cancelButton = (TypeFacedTextView) findViewById(R.id.webediads_player_loading_cancel_button);
        // Installed during construction, so the overlay blocks taps from the moment it exists.
        setOnClickListener(onClickListener);
    }


    public void skin(final UiConfiguration uiConfiguration) {
        rootLayout.setBackgroundColor(uiConfiguration.getLoadingScreenBackgroundColor());
        cancelButton.setTextColor(uiConfiguration.getLoadingScreenTextColor());
        cancelButton.setTypeface(uiConfiguration.getMainTypeFace());
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // When the TV resource flag is set, focus moves to the cancel text so directional
        // navigation can select it at once.
        if (getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            cancelButton.requestFocus();
        }
    }

    public void hide() {
        // GONE also frees the overlay's space in the layout, unlike INVISIBLE.
        setVisibility(View.GONE);
    }

    public void setOnCancel(final OnCancelLoadingListener onCancelLoadingListener) {
        this.onCancelLoadingListener = onCancelLoadingListener;
        // A null listener removes the click handler from the cancel text entirely instead of
        // leaving an empty one.
        if (onCancelLoadingListener == null) {
            cancelButton.setOnClickListener(null);
        } else {
            cancelButton.setOnClickListener(onCancelClickListener);
        }
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public interface OnCancelLoadingListener {
        void onCancelLoading();
    }
}
