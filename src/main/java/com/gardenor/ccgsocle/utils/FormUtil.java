package com.gardenor.ccgsocle.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of the values typed in the account forms.
 */
public class FormUtil {

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
