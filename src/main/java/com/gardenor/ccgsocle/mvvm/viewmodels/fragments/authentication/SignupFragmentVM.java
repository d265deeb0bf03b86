/*
 * Keeps the two confirmation values beside the four fields held by the parent form. Each text
 * watcher writes one field, and the parent watcher then re-evaluates the validate button, so the
 * button follows every keystroke. Focus listeners check a single rule when a field is left and put
 * the error on its edit text. shouldEnableButton combines all the rules, and the parent checks it
 * again before sending.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.FormUtil;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Sign-up form: name, first name, e-mail twice and password twice. The account can be created once
 * every field is filled, the e-mail is valid, both e-mails and both passwords match and the
 * password has at least {@link #PASSWORD_MIN_LENGTH} characters. A field left with a wrong value
 * shows why.
 */
public class SignupFragmentVM extends AuthenticationVM {

    /**
     * Compared with >=, so a 6-character password passes and a 5-character one does not.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;

    private String mConfirmEmail = "";
    private String mConfirmPassword = "";

    public SignupFragmentVM(RoundedButton validateButton, OnValidateButtonClickListener onValidateButtonClickListener, Bundle savedInstanceState) {
        // While the parent constructor runs its first button update, the confirmation fields are
        // still null because field initializers run after super returns. equals(null) is false, so
        // the button starts disabled even when restored values are otherwise complete.
        super(validateButton, onValidateButtonClickListener, savedInstanceState);
    }

    public String getConfirmEmail() {
        return mConfirmEmail;
    }

    public String getConfirmPassword() {
        return mConfirmPassword;
    }

    // region Text watchers
    public TextWatcher getNameTextWatcher() {
        // Each call builds a new watcher; its afterTextChanged writes the value first and only
        // then updates the button, so the button always sees the new text.
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                mName = str;
            }
        });
    }

    public TextWatcher getFirstNameTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                mFirstName = str;
            }
        });
    }

    public TextWatcher getEmailTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                mEmail = str;
            }
        });
    }

    public TextWatcher getConfirmEmailTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                // A mismatch disables the button at once, while the error text waits until the
                // field loses focus.
                mConfirmEmail = str;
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

    public TextWatcher getConfirmPasswordTextWatcher() {
        return new CustomTextWatcher(new OnTextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                mConfirmPassword = str;
            }
        });
    }
    // endregion

    // region Focus listeners: a field left with a wrong value shows the reason
    public View.OnFocusChangeListener getEmailOnFocusChangeListener(final IconedEditText field) {
        return new ErrorOnFocusLost(field) {
            @Override
            protected int getErrorRes() {
                // 0 means the value is right, which onFocusChange turns into no error.
                return isValidEmail() ? 0 : R.string.mvvm_views_error_invalid_email;
            }
        };
    }

    public View.OnFocusChangeListener getConfirmEmailOnFocusChangeListener(final IconedEditText field) {
        return new ErrorOnFocusLost(field) {
            @Override
            protected int getErrorRes() {
                return mConfirmEmail.equals(mEmail) ? 0 : R.string.mvvm_views_error_emails_differ;
            }
        };
    }

    public View.OnFocusChangeListener getPasswordOnFocusChangeListener(final IconedEditText field) {
        return new ErrorOnFocusLost(field) {
            @Override
            protected int getErrorRes() {
                // Uses the same length rule as the button, so "abc12" (5 characters) shows the
                // error.
                return isValidPassword() ? 0 : R.string.mvvm_views_error_password_too_short;
            }
        };
    }

    public View.OnFocusChangeListener getConfirmPasswordOnFocusChangeListener(final IconedEditText field) {
        return new ErrorOnFocusLost(field) {
            @Override
            protected int getErrorRes() {
                return mConfirmPassword.equals(mPassword) ? 0 : R.string.mvvm_views_error_passwords_differ;
            }
        };
    }
    // endregion

    private boolean isValidEmail() {
        // The same format check feeds both the button state and the e-mail field's error.
        return FormUtil.isValidEmail(mEmail);
    }

    private boolean isValidPassword() {
        return mPassword.length() >= PASSWORD_MIN_LENGTH;
    }

    @Override
    protected boolean shouldEnableButton() {
        // Every rule must hold, and evaluation stops at the first failure. For example, two
        // matching 5-character passwords still leave the button off.
        return !TextUtils.isEmpty(mName)
                && !TextUtils.isEmpty(mFirstName)
                && isValidEmail()
                && mEmail.equals(mConfirmEmail)
                && isValidPassword()
                && mPassword.equals(mConfirmPassword);
    }

    /**
     * When the field loses the focus with a non-empty wrong value, its edit text shows the error;
     * the error is cleared when the field gets the focus back.
     */
    private abstract static class ErrorOnFocusLost implements View.OnFocusChangeListener {
        /**
         * Its text decides whether the field counts as empty, and its inner edit text carries the
         * error.
         */
        private final IconedEditText mField;

        ErrorOnFocusLost(IconedEditText field) {
            mField = field;
        }

        /**
         * 0 when the value is right.
         */
        protected abstract int getErrorRes();

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus, or leaving a field empty, clears the error, so an untouched field is
            // never flagged.
            if (hasFocus || TextUtils.isEmpty(mField.getText())) {
                mField.getEditText().setError(null);
                return;
            }
            // Reads the view model's current values, which the text watchers have already updated.
            int errorRes = getErrorRes();
            Context context = v.getContext();
            // 0 maps to null, which removes an earlier error once the value is corrected.
            mField.getEditText().setError(errorRes == 0 ? null : context.getString(errorRes));
        }
    }
}
