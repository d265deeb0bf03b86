/*
 * Creates an account from the signup form and then logs in with the same credentials. A validate
 * click calls createAccount, which posts the new User through ApiObservable; when the server
 * returns the user, a signup event is tagged and connectAccount asks UserManager to log in with
 * isNewUser true. That login result reaches LoginListener, registered between onAttach and
 * onDetach: success opens ValidationActivity and finishes the host, error restores the button. A
 * failed account creation instead shows a dialog whose positive click this fragment dismisses.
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
import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.ValidationActivity;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentSignupBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.User;

public class SignupFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener,
        AuthenticationVM.OnValidateButtonClickListener {
    private SignupFragmentVM viewModel;

    private RoundedButton mValidateButton;

    private ProgressBar mLoader;

    /**
     * Built once at field initialisation, so each attach registers the same instance and onDetach
     * needs no null check.
     */
    private LoginListener mLoginListener = new LoginListener(UserManager.INSTANCE);

    public static SignupFragment getInstance() {

        return new SignupFragment();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Connect").tag();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserManager.INSTANCE.registerListener(mLoginListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UserManager.INSTANCE.unregisterListener(mLoginListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSignupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);

        mValidateButton = binding.validateButton;
        mLoader = binding.progressBar;

        // The view model receives the validate button, this fragment as the click listener and the
        // saved bundle, which is null on first creation.
        viewModel = new SignupFragmentVM(mValidateButton, this, savedInstanceState);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the view model store its own entries in the bundle that onCreateView later passes
        // back to it.
        viewModel.onSaveInstanceState(outState);
    }


    @Override
    public void onValidateButtonClick(String firstName, String lastName, String email, String password) {
        // Only starts the request; the outcome is handled in the subscriber callbacks and in
        // LoginListener.
        createAccount(firstName, lastName, email, password);

    }

    private void createAccount(String firstName, String lastName, final String email, final String password) {

        // Same group id as connectAccount and LoginFragment, so the created account and the later
        // login target one group.
        int groupId = 163;
        // The User constructor takes the first name before the last name.
        User user = new User(groupId, email, password, firstName, lastName);

        // The request carries only the user object built above.
        ApiRequestParams params = new ApiRequestParams();
        params.user = user;
        // The IUser returned in next is not read; the captured email and password are reused to
        // sign in.
        ApiObservable.INSTANCE.createUser(params)
                .subscribe(new BaseSubscriber<IUser>() {
                    @Override
                    public void next(IUser iUser) {
                        TagManager.ga().event("Account", "Subscription").label("My_Account_Created").tag();

                        // Login starts only after creation succeeded, so its result is delivered
                        // to LoginListener.
                        connectAccount(email, password);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The request may finish after the fragment is removed, and getString and
                        // getChildFragmentManager need it attached.
                        if (!isAdded())
                            return;
                        mLoader.setVisibility(View.GONE);
                        mValidateButton.setVisibility(View.VISIBLE);
                        // The message shown is the email_already_used string whatever the
                        // throwable was, with no negative button.
                        OrientableDialogFragment dialogFragment = OrientableDialogFragment.getInstance
                                (getString(R.string.oops_signup_fail), getString(R.string.email_already_used),
                                        getString(R.string.ok), null, R.style.DialogStyle);
                        dialogFragment.setOrientableDialogButtonListener(SignupFragment.this);
                        // commitAllowingStateLoss avoids an IllegalStateException if state was
                        // already saved, at the cost of losing the dialog on restore.
                        getChildFragmentManager().beginTransaction().add(dialogFragment, "dialog").commitAllowingStateLoss();

                    }
                });
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // Only the OK button exists, so dismissing is the whole handling.
        dialog.dismiss();
    }

    private void connectAccount(String email, String password) {
        int groupId = 163;
        // True here, unlike LoginFragment, to mark the login that follows a fresh signup.
        boolean isNewUser = true;
        UserManager.INSTANCE.connectWithEmail(email, password, groupId, isNewUser);
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        // ignored
    }

    private class LoginListener extends LoginBroadcastReceiver {

        public LoginListener(IUserManager userManager) {
            super(userManager);
        }

        @Override
        public void onLoginSuccess(boolean isNewUser) {
            // A successful login opens the validation screen before closing the host activity.
            // Logouts are not handled by this listener.
            ValidationActivity.openMe(getContext());
            // The host is closed right after starting ValidationActivity, so back navigation does
            // not return to the signup form.
            getActivity().finish();
        }

        @Override
        public void onLoginError() {
            // Only restores the form; a login error after a successful signup shows no dialog.
            mLoader.setVisibility(View.GONE);
            mValidateButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLogout() {
        }
    }

}
