/*
 * Single-page variant of the my-theater screen. It gives the base class its layout and a
 * NotPagedMyTheaterVM built from the inherited mTheater and a flag telling whether the current
 * locality is an agglomeration rather than a theater.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM;

/**
 * My theater on one page: photo, common block, then the prices and special offers buttons.
 */
public class NotPagedMyTheaterFragment extends BaseMyTheaterFragment {

    public static NotPagedMyTheaterFragment getInstance() {
        return new NotPagedMyTheaterFragment();
    }

    @Override
    protected BaseSelectorFragmentVM getNewVMInstance() {
        // The flag is true whenever the current locality is not an ITheater, including when no
        // locality is set, since instanceof is false for null.
        boolean theaterOfAgglomeration = !(LocalityManager.get().getCurrentLocality() instanceof ITheater);
        return new NotPagedMyTheaterVM(mTheater, this, theaterOfAgglomeration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_paged_my_theater;
    }

    @Override
    protected int getLocalityListingType() {
        return 0;
    }
}
