package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Shared part of the login and sign-up forms: the typed values (kept across a configuration
 * change), the validate button enabled only while the form is valid, and the validation that swaps
 * the button for a progress bar and hands the values to the screen.
 */
public abstract class AuthenticationVM extends BaseViewModel {

    private static final String KEY_FIRST_NAME = "authentication_first_name";
    private static final String KEY_NAME = "authentication_name";
    private static final String KEY_EMAIL = "authentication_email";
    private static final String KEY_PASSWORD = "authentication_password";

    protected String mFirstName = "";
    protected String mName = "";
    protected String mEmail = "";
    protected String mPassword = "";

    protected final RoundedButton mValidateButton;
    private final OnValidateButtonClickListener mOnValidateButtonClickListener;

    public AuthenticationVM(RoundedButton validateButton, OnValidateButtonClickListener onValidateButtonClickListener, Bundle savedInstanceState) {
        mValidateButton = validateButton;
        mOnValidateButtonClickListener = onValidateButtonClickListener;
        if (savedInstanceState != null) {
            mFirstName = savedInstanceState.getString(KEY_FIRST_NAME, "");
            mName = savedInstanceState.getString(KEY_NAME, "");
            mEmail = savedInstanceState.getString(KEY_EMAIL, "");
            mPassword = savedInstanceState.getString(KEY_PASSWORD, "");
        }
        updateValidateButton();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_FIRST_NAME, mFirstName);
        outState.putString(KEY_NAME, mName);
        outState.putString(KEY_EMAIL, mEmail);
        outState.putString(KEY_PASSWORD, mPassword);
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Whether the form, as typed so far, may be sent.
     */
    protected abstract boolean shouldEnableButton();

    protected void updateValidateButton() {
        boolean enabled = shouldEnableButton();
        mValidateButton.setEnabled(enabled);
        mValidateButton.setClickable(enabled);
    }

    /**
     * The button gives way to the progress bar until the screen reports the result (an error
     * brings the button back).
     */
    public void onValidateButtonClick(ProgressBar progressBar) {
        if (!shouldEnableButton()) {
            return;
        }
        mValidateButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mOnValidateButtonClickListener.onValidateButtonClick(mFirstName, mName, mEmail, mPassword);
    }

    public interface OnValidateButtonClickListener {
        void onValidateButtonClick(String firstName, String lastName, String email, String password);
    }

    public interface OnTextChangeListener {
        void onTextChanged(String str);
    }

    /**
     * Gives each new text of a field to its listener, then updates the validate button.
     */
    public class CustomTextWatcher implements TextWatcher {

        private final OnTextChangeListener mOnTextChangeListener;

        public CustomTextWatcher(OnTextChangeListener onTextChangeListener) {
            mOnTextChangeListener = onTextChangeListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mOnTextChangeListener.onTextChanged(s == null ? "" : s.toString());
            updateValidateButton();
        }
    }
}
