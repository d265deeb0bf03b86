package com.gardenor.ccgsocle.views.personalinfos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * Personal information view that allow the user to edit its value.
 */
public class EditablePersonalInfoView extends CustomLayout {

    ///////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    private EditText mEditText;

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS AND INIT CODE
    ///////////////////////////////////////////////////////////////////////////
    public EditablePersonalInfoView(Context context) {
        super(context);
    }

    public EditablePersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditablePersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Only inflates the layout; the edit text is looked up in setData, not here.
        FrameLayout.inflate(getContext(), R.layout.view_editable_personal_info, this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set the text and the corresponding icon
     *
     * @param text the text
     * @param icon the icon drawable resId
     */
    public void setData(String text, @DrawableRes int icon) {
        // Both views are looked up on every call, so setData can be called again to refresh the
        // value and icon.
        ImageView imageView = findViewById(R.id.icon);
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
        // mEditText is only assigned here, so setData must run before getText or getText will
        // throw.
        mEditText = findViewById(R.id.edittext);
        mEditText.setText(text);
    }

    /**
     * To get this view's text
     *
     * @return this view's text
     */
    public String getText() {
        // Returns the current edited content, not the text passed to setData.
        return mEditText.getText().toString();
    }
}
