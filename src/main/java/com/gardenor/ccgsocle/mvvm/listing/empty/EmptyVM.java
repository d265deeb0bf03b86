package com.gardenor.ccgsocle.mvvm.listing.empty;

import android.content.Context;

import androidx.annotation.StringRes;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * View model of the placeholder cell of an empty listing: its message (by default, no showtime
 * for the day).
 */
public class EmptyVM extends BaseViewModel {

    @StringRes
    private final int mMessageRes;

    public EmptyVM() {
        this(R.string.mvvm_views_no_showtimes);
    }

    public EmptyVM(@StringRes int messageRes) {
        mMessageRes = messageRes;
    }

    public String getMessage(Context context) {
        return context.getString(mMessageRes);
    }
}
