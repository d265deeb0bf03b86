package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;

/**
 * "Alert me" button with two states: on alert (text "alert on", highlighted) or not. Its owner
 * sets the state ({@link #setInitiallyOnAlert}, {@link #setAlertState}) and is told of taps
 * through {@link OnClickListener}.
 */
public class AlertButton extends AppCompatTextView {

    private boolean mOnAlert;
    private OnClickListener mOnClickListener;

    public AlertButton(Context context) {
        super(context);
        init();
    }

    public AlertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlertButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.mvvm_views_alert_button_padding);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertButtonClicked();
            }
        });
        updateView();
    }

    /**
     * A tap: the listener is told; subclasses may also change the state.
     */
    protected void onAlertButtonClicked() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * State shown when the button appears, e.g. an alarm already set.
     */
    public void setInitiallyOnAlert(boolean onAlert) {
        setAlertState(onAlert);
    }

    public void setAlertState(boolean onAlert) {
        mOnAlert = onAlert;
        updateView();
    }

    public boolean isOnAlert() {
        return mOnAlert;
    }

    private void updateView() {
        setText(mOnAlert ? R.string.mvvm_views_alert_on : R.string.mvvm_views_alert_off);
        setTextColor(ContextCompat.getColor(getContext(), mOnAlert ? R.color.mvvm_views_alert_on_text : R.color.mvvm_views_alert_off_text));
        setBackgroundResource(mOnAlert ? R.drawable.mvvm_views_alert_button_on : R.drawable.mvvm_views_alert_button_off);
        setSelected(mOnAlert);
    }

    public interface OnClickListener {
        void onClick();
    }
}
