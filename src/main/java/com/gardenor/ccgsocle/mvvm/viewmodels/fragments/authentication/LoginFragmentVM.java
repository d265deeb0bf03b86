/*
 * Holds the login form state. Two text watchers copy the email and password fields into inherited
 * fields, and shouldEnableButton decides from them whether the sign-in button is enabled. Side
 * actions open the signup screen, or a web view for password recovery built from the current
 * secondary locality's URL.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.SignupActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.FormUtil;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Specific {@link AuthenticationVM} for current state the {@link LoginFragment}.
 */
public class LoginFragmentVM extends AuthenticationVM {

    /**
     * Appended directly to the locality base URL with no separator added, then followed by the
     * query suffix.
     */
    private static final String PASSWORD_FORGOTTEN = "espace-client/mot-de-passe-oublie/";
    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";

    public LoginFragmentVM(RoundedButton signinButton, OnValidateButtonClickListener onValidateButtonClickListener, Bundle savedInstanceState) {
        super(signinButton, onValidateButtonClickListener, savedInstanceState);
    }

    public TextWatcher getLoginTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                // Only stores the text; validity is judged by shouldEnableButton.
                mEmail = str;
            }
        });
    }

    public TextWatcher getPasswordTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                mPassword = str;
            }
        });
    }

    private boolean isValidPassword(String password) {
        // Any non-empty password passes; no length or character rule is checked.
        return !TextUtils.isEmpty(password);
    }

    @Override
    protected boolean shouldEnableButton() {
        // Both fields must pass: a valid email format per FormUtil and a non-empty password.
        return FormUtil.isValidEmail(mEmail) && isValidPassword(mPassword);
    }

    public void onSignupButtonClick(Context context) {
        SignupActivity.openMe(context);
    }

    public void onPasswordForgottenClick(Context context) {
        Uri uri = Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl()
                + PASSWORD_FORGOTTEN + APP_ANDROID_URL_SUFFIX);
        DrawerWebViewActivity.openMe(context, getString(context, R.string.password_forgotten), uri);
    }
}
