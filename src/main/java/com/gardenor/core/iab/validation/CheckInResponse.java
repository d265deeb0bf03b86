package com.gardenor.core.iab.validation;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account/checkIn call: the token of the validation calls.
 */
class CheckInResponse {

    @SerializedName("token") private String mToken;

    String getToken() {
        return mToken;
    }
}
