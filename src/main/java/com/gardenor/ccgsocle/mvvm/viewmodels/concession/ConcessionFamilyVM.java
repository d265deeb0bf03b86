/*
 * Gives a concession family cell the concession's name and image URL. Both are read from the
 * concession at each call, so it must be non-null from construction on.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.concession;

import com.bratadex.model.interfaces.IConcession;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Cell of a concession family (drinks, snacks, ...): its picture and name.
 */
public class ConcessionFamilyVM extends BaseViewModel {

    private final IConcession mConcession;

    public ConcessionFamilyVM(IConcession concession) {
        mConcession = concession;
    }

    public String getFamilyName() {
        return mConcession.getName();
    }

    public String getImageUrl() {
        return mConcession.getImageUrl();
    }
}
