package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;

/**
 * Button with rounded corners. Its background and text colours follow the enabled state, so a
 * disabled button (e.g. sign-in with an invalid form) looks greyed out. A background or text colour
 * (or a style) set in the layout wins over the defaults.
 */
public class RoundedButton extends AppCompatButton {

    public RoundedButton(Context context) {
        super(context);
        init(null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private void init(AttributeSet attrs) {
        boolean styled = attrs != null && attrs.getStyleAttribute() != 0;
        if (!styled && (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null)) {
            setBackgroundResource(R.drawable.mvvm_views_rounded_button_background);
        }
        if (!styled && (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null)) {
            setTextColor(ContextCompat.getColorStateList(getContext(), R.color.mvvm_views_rounded_button_text));
        }
        setAllCaps(false);
        setGravity(Gravity.CENTER);
    }
}
