package com.gardenor.ccgsocle.views.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.util.view.font.FontTextView;

/**
 * A switch element with an icon and a text
 */
public class NotificationSwitchView extends CustomLayout {

    ///////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    private SwitchCompat mSwitch;
    private View mRootView;

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR AND INIT METHOD
    ///////////////////////////////////////////////////////////////////////////
    public NotificationSwitchView(Context context) {
        super(context);
    }

    public NotificationSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        FrameLayout.inflate(getContext(), R.layout.view_notification_switch, this);
        // Both views are cached once here, because the listener and setChecked methods use them.
        mSwitch = findViewById(R.id.switcher);
        mRootView = findViewById(R.id.switch_root);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////


    /**
     * Set the initial position for the switch button and corresponding text and icon for the view
     *
     * @param icon     the icon resource id
     * @param text     the text
     * @param position the switch button position
     */
    @Deprecated
    public void setData(@DrawableRes int icon, String text, boolean position) {
        // Deprecated in favour of setIcon, setText and setChecked, which set the same views one by
        // one.
        ImageView imageView = findViewById(R.id.icon);
        imageView.setImageResource(icon);

        FontTextView textView = findViewById(R.id.text);
        textView.setText(text);

        // If a listener is already set, SwitchCompat notifies it whenever this changes the checked
        // state.
        mSwitch.setChecked(position);
    }

    /**
     * Set icon
     *
     * @param drawable icon's {@link Drawable}
     */
    public void setIcon(Drawable drawable) {
        ImageView imageView = findViewById(R.id.icon);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Set text
     *
     * @param text the text
     */
    public void setText(String text) {
        FontTextView textView = findViewById(R.id.text);
        textView.setText(text);
    }

    /**
     * Set switch's position
     *
     * @param position switch's position
     */
    public void setChecked(boolean position) {
        // This goes through the switch's own setChecked, so an attached listener fires whenever
        // the state actually changes. Call it before setOnCheckChangeListener to set the first
        // position without a callback.
        mSwitch.setChecked(position);
    }

    /**
     * Set on checked listener
     *
     * @param onCheckedChangeListener on checked listener
     */
    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {

        // Clicking anywhere on the row flips the switch. The flip then reaches the listener
        // through the switch, so both paths share one callback. The row click is only attached
        // once this method is called.
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitch.setChecked(!mSwitch.isChecked());
            }
        });
        mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Get the current switch status
     *
     * @return current switch position
     */
    public boolean getSwitchPosition() {
        return mSwitch.isChecked();
    }
}
