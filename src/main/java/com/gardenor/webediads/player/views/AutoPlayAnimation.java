package com.gardenor.webediads.player.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fills the ring of an AutoPlayButton from 0 to 360 degrees over the animation's duration.
 */
public class AutoPlayAnimation extends Animation {

    private final AutoPlayButton autoPlayButton;

    public AutoPlayAnimation(AutoPlayButton autoPlayButton) {
        this.autoPlayButton = autoPlayButton;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        autoPlayButton.setAngle(360 * interpolatedTime);
    }
}
