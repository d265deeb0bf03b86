/*
 * Shows an error message with a reload button and passes taps on that button to one optional
 * listener. Every constructor runs init, which inflates the layout into this view and wires the
 * button. setErrorText and setOnErrorButtonReloadClickedListener may be called any time after
 * construction.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardenor.ccgsocle.R;

/**
 * Error panel: a message and a "reload" button. The layout from {@link #getLayoutId()} must hold
 * the ids error_view_text and error_view_reload_button.
 */
public class ErrorView extends FrameLayout {

    private TextView mErrorText;
    private OnErrorButtonReloadClickedListener mOnErrorButtonReloadClickedListener;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * getLayoutId is called here, from the constructor, so a subclass override runs before that
     * subclass's own fields are initialised and must not read them.
     */
    private void init() {
        inflate(getContext(), getLayoutId(), this);
        mErrorText = findViewById(R.id.error_view_text);
        findViewById(R.id.error_view_reload_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after inflation still gets taps;
                // with none set, a tap does nothing.
                if (mOnErrorButtonReloadClickedListener != null) {
                    mOnErrorButtonReloadClickedListener.onErrorButtonReloadClickedListener();
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.view_error;
    }

    public void setErrorText(String errorText) {
        mErrorText.setText(errorText);
    }

    public void setOnErrorButtonReloadClickedListener(OnErrorButtonReloadClickedListener listener) {
        mOnErrorButtonReloadClickedListener = listener;
    }

    public interface OnErrorButtonReloadClickedListener {
        void onErrorButtonReloadClickedListener();
    }
}
