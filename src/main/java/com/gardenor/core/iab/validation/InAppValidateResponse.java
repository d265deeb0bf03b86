package com.gardenor.core.iab.validation;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the validation calls.
 */
public class InAppValidateResponse {

    @SerializedName("valid") private boolean mValid;

    /**
     * True when the server accepted every receipt sent.
     */
    public boolean isValid() {
        return mValid;
    }
}
