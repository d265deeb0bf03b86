/*
 * Shows an email login form through data binding and signs the user in when the view model reports
 * a validate click. A LoginListener is created and registered with UserManager.INSTANCE in
 * onAttach and unregistered in onDetach, so login results arrive only while the fragment is
 * attached. On success the host activity is finished; on error the button is shown again, the
 * loader hidden and a one-button dialog added, whose positive click this fragment dismisses.
 */
package com.gardenor.ccgsocle.fragments.authentication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.bratadex.data.IUserManager;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentLoginBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class LoginFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener,
        AuthenticationVM.OnValidateButtonClickListener {

    private LoginListener mLoginListener;
    private LoginFragmentVM viewModel;
    private ProgressBar mLoader;

    private RoundedButton mLoginButton;

    public LoginFragment() {
    }

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new listener is built on each attach, and this same reference is what onDetach later
        // unregisters.
        mLoginListener = new LoginListener(UserManager.INSTANCE);
        UserManager.INSTANCE.registerListener(mLoginListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The field is null only if onAttach never ran, so there is nothing to unregister.
        if (mLoginListener != null)
            UserManager.INSTANCE.unregisterListener(mLoginListener);
    }

    @Override
    protected void tagScreen() {

        TagManager.ga().screen("My_Connect").tag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        mLoginButton = binding.loginButton;
        mLoader = binding.progressBar;

        // The view model gets the button, this fragment as its validate-click listener and the
        // saved bundle, which is null on first creation.
        viewModel = new LoginFragmentVM(mLoginButton, this, savedInstanceState);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the view model write its own entries into the bundle it later receives in
        // onCreateView.
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onValidateButtonClick(String firstName, String lastName, String email, String password) {
        // Uses the same group id as SignupFragment; isNewUser false marks this as an existing
        // account, and the outcome comes back asynchronously through LoginListener.
        int groupId = 163;
        boolean isNewUser = false;
        UserManager.INSTANCE.connectWithEmail(email, password, groupId, isNewUser);
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
    }

    private class LoginListener extends LoginBroadcastReceiver {

        public LoginListener(IUserManager userManager) {
            super(userManager);
        }


        @Override
        public void onLoginSuccess(boolean isNewUser) {
            // Sends the login tracking event before the activity is closed.
            AdjustUtil.Companion.trackAdjustEvent("ADJUST_LOGIN_EVENT_TOKEN");

            getActivity().finish();
        }

        @Override
        public void onLoginError() {
            // The broadcast can arrive after the fragment is removed, and getString and
            // getChildFragmentManager need an attached fragment.
            if (!isAdded())
                return;
            mLoader.setVisibility(View.GONE);
            mLoginButton.setVisibility(View.VISIBLE);
            // Passing null for the negative label leaves the dialog with only the OK button.
            OrientableDialogFragment dialogFragment = OrientableDialogFragment.getInstance(
                    getString(R.string.oops_login_fail),
                    getString(R.string.login_error_happened),
                    getString(R.string.ok),
                    null,
                    R.style.DialogStyle);
            dialogFragment.setOrientableDialogButtonListener(LoginFragment.this);
            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state, where commit would throw IllegalStateException; the dialog may then be
            // missing after a restore.
            getChildFragmentManager().beginTransaction().add(dialogFragment, "dialog").commitAllowingStateLoss();
        }

        @Override
        public void onLogout() {
        }
    }
}
