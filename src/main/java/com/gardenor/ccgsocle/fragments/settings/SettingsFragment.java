package com.gardenor.ccgsocle.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.databinding.FragmentSettingsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM;

/**
 * Settings bound to SettingsVM: reminder and release alert switches, version and install id. The
 * special events switch has no binding: it is set here and writes through the view model's
 * listener.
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
        FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        SettingsVM viewModel = new SettingsVM(requireContext());
        binding.setVariable(BR_VIEW_MODEL, viewModel);
        binding.switchAlertSpecialEvents.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tab_events));
        binding.switchAlertSpecialEvents.setText(getString(R.string.alert_special_events));
        binding.switchAlertSpecialEvents.setChecked(UserPreferences.INSTANCE.isAlertSpecialEvents(requireContext()));
        binding.switchAlertSpecialEvents.setOnCheckChangeListener(viewModel.getMOnCheckChangeListenerEvent());
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Settings").tag();
    }
}
