package com.gardenor.ccgsocle.mvvm.viewmodels.base;

import android.view.View;

import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.LocalityManager;

/**
 * The "current theater" opener at the top of the home tabs: the name of the current locality and,
 * when it is clickable, an arrow; a tap opens the locality selector. The name is read at each
 * binding, so rebinding after a locality change shows the new one.
 */
public class LocalitySelectorVM extends BaseViewModel {

    private final boolean mClickable;

    public LocalitySelectorVM(boolean clickable) {
        mClickable = clickable;
    }

    public String getLocalityName() {
        ILocality locality = LocalityManager.get().getCurrentLocality();
        return locality != null ? locality.getName() : "";
    }

    public boolean isClickable() {
        return mClickable;
    }

    public int getArrowVisibility() {
        return mClickable ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalitySelectorActivity.openMe(v.getContext());
            }
        };
    }

    /**
     * A view that is not clickable gets no listener and no click feedback.
     */
    public static void clickableOrNot(View view, boolean clickable, View.OnClickListener clickListener) {
        view.setOnClickListener(clickable ? clickListener : null);
        view.setClickable(clickable);
    }
}
