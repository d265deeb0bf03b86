/*
 * Inflates a layout containing one text view; a click on it sends a back press to the activity
 * behind the view's context, and setters change its typeface and text.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardenor.util.context.ContextUtil;
import com.gardenor.webediads.player.models.UiConfiguration;

import fr.gardenor.android.player.R;

public class ImaCancelButton extends RelativeLayout {

    protected TypeFacedTextView cancelButton;
    /**
     * init reads this during construction, before any subclass field initializer has run, so a
     * subclass that reassigns it in its own initializer does not change what gets inflated.
     */
    protected int layoutId = R.layout.ima_cancel_button;

    public ImaCancelButton(final Context context) {
        super(context);
        init();
    }

    public ImaCancelButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImaCancelButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), layoutId, this);

        // The layout must contain this id as a TypeFacedTextView; otherwise the cast or the
        // listener assignment below fails.
        cancelButton = (TypeFacedTextView) findViewById(R.id.webediads_player_loading_cancel_button);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the activity's own back handling, as the system Back key would.
                ContextUtil.scanForActivity(v.getContext()).onBackPressed();
            }
        });
    }


    public void skin(final UiConfiguration uiConfiguration) {
        // uiConfiguration must not be null.
        cancelButton.setTypeface(uiConfiguration.getMainTypeFace());
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }
}
