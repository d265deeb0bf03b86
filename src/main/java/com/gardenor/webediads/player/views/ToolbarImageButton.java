/*
 * Image button that sizes itself to the toolbar height. Each setImageDrawable replaces its layout
 * params with a fixed height from resources and a width of at least that height, widened for wide
 * bitmaps to keep their aspect ratio. It also stores a canColor flag, which it does not read
 * itself.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import fr.gardenor.android.player.R;

public class ToolbarImageButton extends AppCompatImageButton {
    private boolean mCanColor;

    public ToolbarImageButton(Context context) {
        this(context, null);
    }

    public ToolbarImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        // On versions below API 21 the scale type is left at its default.
        if (Build.VERSION.SDK_INT >= 21) {
            setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void init() {
        int padding = (int) getResources().getDimension(R.dimen.webediads_player_toolbar_button_padding_top_bottom);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        int width, height;

        // The width starts equal to the height; e.g. with height 48 a 200×100 bitmap gives max(48,
        // 96) = 96, while a 50×100 one gives max(48, 24) = 48, so the button is never narrower
        // than it is tall.
        height = (int) getResources().getDimension(R.dimen.webediads_player_toolbar_button_height);
        width = height;
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            width = Math.max(height, (bd.getBitmap().getWidth() * height) / bd.getBitmap().getHeight());
        }

        // Always LinearLayout params, replacing any params the view had, on every drawable change,
        // including null drawables.
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public boolean canColor() {
        return mCanColor;
    }

    public void setCanColor(boolean canColor) {
        mCanColor = canColor;
    }
}
