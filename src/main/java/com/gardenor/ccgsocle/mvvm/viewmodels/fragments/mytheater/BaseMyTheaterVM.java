package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;

/**
 * View model of the "my theater" tab: the theater's cover image, its common block (address,
 * contact, alert) and, for a theater of an agglomeration, the selector to switch theater.
 */
public class BaseMyTheaterVM extends BaseSelectorFragmentVM {

    /**
     * Share of the screen height the cover image takes above the content, when there is one.
     */
    private static final float GUIDELINE_PERCENT_WITH_IMAGE = 0.3f;

    protected final ITheater mTheater;
    private final CommonBlockMyTheaterVM mCommonBlockVM;

    public BaseMyTheaterVM(ITheater theater, CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener, boolean theaterOfAgglomeration) {
        super(theaterOfAgglomeration);
        mTheater = theater;
        mCommonBlockVM = new CommonBlockMyTheaterVM(theater, onAlertActivatedListener);
    }

    public CommonBlockMyTheaterVM getCommonBlockVM() {
        return mCommonBlockVM;
    }

    public String getTheatreCoverImage() {
        return mTheater == null ? null : mTheater.getCoverImageUrl();
    }

    public int getTheatreImageVisibility() {
        return TextUtils.isEmpty(getTheatreCoverImage()) ? View.GONE : View.VISIBLE;
    }

    public float getGuidelinePercent() {
        return TextUtils.isEmpty(getTheatreCoverImage()) ? 0f : GUIDELINE_PERCENT_WITH_IMAGE;
    }

    /**
     * Shows the saved alert state without telling the button's listener.
     */
    public static void setInitialAlertStatus(AutoAlertButton button, boolean onAlert) {
        button.setInitiallyOnAlert(onAlert);
    }
}
