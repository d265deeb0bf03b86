/*
 * Fills the title and the infos text from the stored user's email, and wires the back-to-home
 * button. Analytics tags this screen as My_Account_Created.
 */
package com.gardenor.ccgsocle.fragments.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentValidationBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.bratadex.model.interfaces.IUser;

/**
 * Confirmation of a new account, with the way back to the home screen.
 */
public class ValidationFragment extends BaseFragment {

    public static ValidationFragment getInstance() {
        return new ValidationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentValidationBinding binding = FragmentValidationBinding.inflate(inflater, container, false);
        // With no stored user the message is still formatted, with an empty string in place of the
        // email.
        IUser user = UserManager.INSTANCE.getUser();
        binding.title.setText(getString(R.string.account_created_title));
        binding.infos.setText(user != null
                ? getString(R.string.account_created_infos, user.getEmail())
                : getString(R.string.account_created_infos, ""));
        binding.backToHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen and then finishes the current activity, so pressing back
                // does not return to this confirmation.
                MainHomeActivity.openMe(v.getContext());
                requireActivity().finish();
            }
        });
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Account_Created").tag();
    }
}
