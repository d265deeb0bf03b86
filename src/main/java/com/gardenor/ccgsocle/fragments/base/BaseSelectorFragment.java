package com.gardenor.ccgsocle.fragments.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;

/**
 * Fragment whose layout starts with the locality selector opener. When the current locality has
 * changed while it was away (the selector screen was used), it reloads on resume:
 * performBeforeUpdateLocality, then onUpdateLocality.
 */
public abstract class BaseSelectorFragment extends BaseFragment {

    /**
     * Variable id of "viewModel" in every bound layout of the app (BR.viewModel).
     */
    private static final int BR_VIEW_MODEL = 1;

    private ViewDataBinding mSelectorBinding;
    private String mShownLocalityCode;

    /**
     * Inflates getLayoutId() as a bound layout and gives it getViewModel() when there is one.
     */
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSelectorBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        BaseSelectorFragmentVM viewModel = getViewModel();
        if (viewModel != null) {
            mSelectorBinding.setVariable(BR_VIEW_MODEL, viewModel);
        }
        mShownLocalityCode = getCurrentLocalityCode();
        return mSelectorBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        String currentLocalityCode = getCurrentLocalityCode();
        if (mSelectorBinding != null && !TextUtils.equals(mShownLocalityCode, currentLocalityCode)) {
            mShownLocalityCode = currentLocalityCode;
            performBeforeUpdateLocality();
            // The selector opener shows the new locality name.
            mSelectorBinding.invalidateAll();
            onUpdateLocality();
        }
    }

    private String getCurrentLocalityCode() {
        ILocality locality = LocalityManager.get().getCurrentLocality();
        return locality != null ? locality.getCode() : null;
    }

    protected abstract int getLayoutId();

    protected abstract int getLocalityListingType();

    protected abstract boolean hasSelector();

    protected BaseSelectorFragmentVM getViewModel() {
        return null;
    }

    /**
     * Called before the selector shows the new locality.
     */
    protected void performBeforeUpdateLocality() {
    }

    /**
     * Called once the current locality has changed: the content is reloaded for it.
     */
    protected void onUpdateLocality() {
    }
}
