/*
 * Holds the app id and advertising id of a check-in request, and getAsJson serialises them with
 * Gson under "appId" and "advertisingId".
 */
package com.gardenor.core.iab.validation;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the account/checkIn call.
 */
class CheckInBody {

    @SerializedName("appId") private final String mAppId;
    @SerializedName("advertisingId") private final String mAdvertisingId;

    CheckInBody(String appId, String advertisingId) {
        mAppId = appId;
        mAdvertisingId = advertisingId;
    }

    String getAsJson() {
        return new Gson().toJson(this);
    }
}
