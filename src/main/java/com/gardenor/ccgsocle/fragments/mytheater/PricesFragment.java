/*
 * Page that binds a PagerPricesVM for a theater into its layout. The theater travels through the
 * fragment arguments via BundleManager and is read back in onCreate, so it is available again when
 * the framework re-creates the fragment from its arguments.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagerPricesVM;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * "Prices" page of my theater: the buttons to the theater's prices and special offers pages.
 */
public class PricesFragment extends BaseFragment {

    /**
     * Variable id of "viewModel" in the bound layouts (BR.viewModel).
     */
    private static final int BR_VIEW_MODEL = 1;

    private ITheater mTheater;

    public static PricesFragment getInstance(ITheater theater) {
        PricesFragment fragment = new PricesFragment();
        new BundleManager().attachTheater(theater).into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mTheater has to be set before onCreateView, which wraps it in the view model.
        mTheater = new BundleManager().from(this).extractTheater();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_prices, container, false);
        // A new view model is made for every view creation. BR_VIEW_MODEL must match the layout's
        // viewModel variable id, otherwise setVariable ignores the value and returns false.
        binding.setVariable(BR_VIEW_MODEL, new PagerPricesVM(mTheater));
        return binding.getRoot();
    }
}
