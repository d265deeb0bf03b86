/*
 * Tabbed variant of the my-theater screen. It gives the base class its layout and a
 * PagedMyTheaterVM, which also receives this fragment's child fragment manager along with the
 * theater and the agglomeration flag.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM;

/**
 * My theater with its pages (prices, magazine) in tabs under the common block.
 */
public class PagedMyTheaterFragment extends BaseMyTheaterFragment {

    public static PagedMyTheaterFragment getInstance() {
        return new PagedMyTheaterFragment();
    }

    @Override
    protected BaseSelectorFragmentVM getNewVMInstance() {
        // As in the single-page variant, a null current locality also counts as an agglomeration
        // here.
        boolean theaterOfAgglomeration = !(LocalityManager.get().getCurrentLocality() instanceof ITheater);
        return new PagedMyTheaterVM(mTheater, this, getChildFragmentManager(), theaterOfAgglomeration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paged_my_theater;
    }

    @Override
    protected int getLocalityListingType() {
        return 0;
    }
}
