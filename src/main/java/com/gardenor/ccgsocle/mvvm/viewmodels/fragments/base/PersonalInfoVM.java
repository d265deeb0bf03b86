/*
 * Holds a label, a value and an icon resource for one information row. The view reads the value's
 * visibility from the value itself and resolves the icon with the caller's context.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * One row of personal information: an icon, a label and a value (hidden when empty).
 */
public class PersonalInfoVM extends BaseViewModel {

    private final String mTitle;
    private final String mValue;
    @DrawableRes
    private final int mIcon;

    public PersonalInfoVM(String title, String value, @DrawableRes int icon) {
        mTitle = title;
        mValue = value;
        mIcon = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    public int getValueVisibility() {
        // A null or empty value hides the value view, so a card without a number shows only its
        // title.
        return TextUtils.isEmpty(mValue) ? View.GONE : View.VISIBLE;
    }

    public Drawable getIcon(Context context) {
        // Resource 0 stands for no icon and yields null without a resource lookup.
        return mIcon == 0 ? null : ContextCompat.getDrawable(context, mIcon);
    }
}
