package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardenor.ccgsocle.R;

/**
 * Form field: an icon followed by an edit text. Layout attributes: app:iconedIcon (the icon),
 * android:hint and android:inputType (given to the edit text).
 */
public class IconedEditText extends LinearLayout {

    private ImageView mIcon;
    private EditText mEditText;

    public IconedEditText(Context context) {
        super(context);
        init(null);
    }

    public IconedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.view_iconed_edit_text, this);
        mIcon = findViewById(R.id.iconed_edit_text_icon);
        mEditText = findViewById(R.id.iconed_edit_text_field);
        // Every IconedEditText holds a field with the same id, so the fields must not save their
        // own state: restored, they would all get the text of the last one.
        mEditText.setSaveEnabled(false);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconedEditText);
            if (a.hasValue(R.styleable.IconedEditText_iconedIcon)) {
                mIcon.setImageDrawable(a.getDrawable(R.styleable.IconedEditText_iconedIcon));
            } else {
                mIcon.setVisibility(View.GONE);
            }
            mEditText.setHint(a.getText(R.styleable.IconedEditText_android_hint));
            mEditText.setInputType(a.getInt(R.styleable.IconedEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
            a.recycle();
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Does nothing when the text is already the same, so a rebinding does not move the cursor or
     * call the text watchers again.
     */
    public void setText(String text) {
        if (!mEditText.getText().toString().equals(text == null ? "" : text)) {
            mEditText.setText(text);
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}
