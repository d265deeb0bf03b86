package com.gardenor.ccgsocle.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM;

/**
 * Settings bound to SettingsVM: reminder and release alert switches, version and install id.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Variable id of "viewModel" in the bound layouts (BR.viewModel).
     */
    private static final int BR_VIEW_MODEL = 1;

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        binding.setVariable(BR_VIEW_MODEL, new SettingsVM(requireContext()));
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Settings").tag();
    }
}
