/*
 * Drives a set of views that already exist in a given layout (a container, a text container, two
 * labels and an image) without being a View itself. show fills the labels and makes both
 * containers visible. loadImage fetches a picture with Glide and keeps its URL as the image view's
 * tag so the same URL is not fetched again. Once a picture arrives, the text is padded by its
 * measured width so the two do not overlap. Clicks on the container's direct children are
 * forwarded to an OnLanguetClicked listener.
 */
package com.gardenor.webediads.player.views;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.UiConfiguration;

import fr.gardenor.android.player.R;

public class Languet implements View.OnClickListener {
    /**
     * Checked in the Glide callback; a loaded image is applied only while this reports isAdded.
     */
    final VideoInterface mPostRollInterface;
    private ViewGroup mainContainer;
    private ViewGroup textContainer;
    private TypeFacedTextView topLabelTextView;
    private TypeFacedTextView bottomLabelTextView;
    private ImageView imagePostRoll;
    private OnLanguetClicked onLanguetClicked;

    public Languet(View view, VideoInterface aPostRollPlayInterface, UiConfiguration uiConfiguration) {
        mPostRollInterface = aPostRollPlayInterface;
        mainContainer = (ViewGroup) view.findViewById(R.id.webediads_player_languet_container);
        textContainer = (ViewGroup) view.findViewById(R.id.webediads_player_languet_text_container);
        topLabelTextView = (TypeFacedTextView) view.findViewById(R.id.webediads_player_languet_countdown);
        bottomLabelTextView = (TypeFacedTextView) view.findViewById(R.id.webediads_player_languet_title);
        imagePostRoll = (ImageView) view.findViewById(R.id.webediads_player_languet_picture);
        // A null configuration leaves the typefaces set by the layout.
        applyConfiguration(uiConfiguration);
    }

    public void loadImage(final String thumbnailURL) {
        if (thumbnailURL == null || thumbnailURL.isEmpty()) {
            unsetImage();
        } else {
            // The tag is set only after a successful load, so a second call with a URL still in
            // flight starts another request.
            if ((imagePostRoll.getTag() != null) && imagePostRoll.getTag().equals(thumbnailURL)) {
                return;
            }

            // SIZE_ORIGINAL asks for the image at its full size instead of downsampling it to the
            // view.
            Glide.with(imagePostRoll).load(thumbnailURL).override(Target.SIZE_ORIGINAL).into(new DrawableImageViewTarget(imagePostRoll) {
                @Override
                protected void setResource(Drawable resource) {
                    // When the host is not added or the resource is null, the tag, visibility and
                    // padding stay as they were.
                    if (mPostRollInterface.isAdded() && resource != null) {
                        super.setResource(resource);
                        imagePostRoll.setTag(thumbnailURL);
                        imagePostRoll.setVisibility(View.VISIBLE);
                        // Measured without constraints so the image's natural width (say 120 px)
                        // becomes the text container's left padding of 120 px.
                        imagePostRoll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        textContainer.setPadding(imagePostRoll.getMeasuredWidth(), 0, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * INVISIBLE keeps the image's space in the layout; resetting the padding lets the text start
     * at the left edge again.
     */
    public void unsetImage() {
        imagePostRoll.setTag(null);
        imagePostRoll.setVisibility(View.INVISIBLE);
        textContainer.setPadding(0, 0, 0, 0);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void display() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Only the main container is checked; the text container's visibility is ignored.
     */
    public boolean isVisible() {
        return mainContainer.getVisibility() == View.VISIBLE;
    }

    public void show(String topStr, String bottomStr) {
        show(topStr, bottomStr, Color.WHITE);
    }

    public void show(final String topLabel, final String bottomLabel, final int bottomLabelColor) {
        topLabelTextView.setText(topLabel);
        bottomLabelTextView.setText(bottomLabel);
        bottomLabelTextView.setTextColor(bottomLabelColor);
        display();
    }

    /**
     * Both containers are set together, so the text container never stays visible on its own after
     * hide.
     */
    protected void setVisibility(int visibility) {
        mainContainer.setVisibility(visibility);
        textContainer.setVisibility(visibility);
    }

    protected void applyConfiguration(final UiConfiguration uiConfiguration) {
        if (uiConfiguration != null) {
            topLabelTextView.setTypeface(uiConfiguration.getMainTypeFace());
            bottomLabelTextView.setTypeface(uiConfiguration.getMainTypeFace());
        }
    }

    /**
     * The listener goes on each direct child present at call time, not on the container, so
     * children added later do not forward clicks; passing null keeps the children clickable, but
     * onClick then does nothing.
     */
    public void setOnLanguetClicked(OnLanguetClicked listener) {
        onLanguetClicked = listener;

        for (int i = 0; i < mainContainer.getChildCount(); i++) {
            View child = mainContainer.getChildAt(i);
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (onLanguetClicked != null) {
            onLanguetClicked.onLanguetClicked();
        }
    }

    public String getTopLabel() {
        return topLabelTextView.getText().toString();
    }

    public void setTopLabel(final String topLabel) {
        topLabelTextView.setText(topLabel);
    }

    public String getBottomLabel() {
        return bottomLabelTextView.getText().toString();
    }

    public void setBottomLabel(final String bottomLabel) {
        bottomLabelTextView.setText(bottomLabel);
    }

    public interface OnLanguetClicked {
        void onLanguetClicked();
    }
}
