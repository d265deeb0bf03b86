/*
 * Stateless page that only inflates its layout through view binding, so getInstance just
 * constructs it.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ccgsocle.databinding.FragmentPagerIceBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;

/**
 * "The magazine" page of my theater.
 */
public class IceFragment extends BaseFragment {

    public static IceFragment getInstance() {
        return new IceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        return FragmentPagerIceBinding.inflate(inflater, container, false).getRoot();
    }
}
