/*
 * TextView that adds a setTypeface overload taking an asset font path; loaded typefaces are cached
 * in a static map shared by all instances, so each path is read from assets only once while the
 * process lives.
 */
package com.gardenor.webediads.player.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A typeFaced text view.
 */
public class TypeFacedTextView extends TextView {

    /**
     * Keyed by asset path; shared by every instance and never cleared.
     */
    private static final HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

    public TypeFacedTextView(Context context) {
        super(context);
    }

    public TypeFacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeFacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypeFacedTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setTypeface(String fontPath) {
        // A failed load caches nothing, so a later call with the same path tries the asset again.
        if (!typefaces.containsKey(fontPath)) {
            try {
                typefaces.put(fontPath, Typeface.createFromAsset(getContext().getAssets(), fontPath));
            } catch (RuntimeException re) {
                // Font not found in assets: the current typeface is kept
            }
        }
        if (typefaces.containsKey(fontPath)) {
            setTypeface(typefaces.get(fontPath));
        }
    }
}
