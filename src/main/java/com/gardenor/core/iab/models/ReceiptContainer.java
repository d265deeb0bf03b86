/*
 * Pairs a purchase receipt's JSON text with its signature, which Gson writes under the keys
 * "receipt" and "signature".
 */
package com.gardenor.core.iab.models;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase receipt sent for server validation.
 */
public class ReceiptContainer {

    @SerializedName("receipt") private final String mJsonReceipt;
    @SerializedName("signature") private final String mSignature;

    public ReceiptContainer(String jsonReceipt, String signature) {
        mJsonReceipt = jsonReceipt;
        mSignature = signature;
    }
}
