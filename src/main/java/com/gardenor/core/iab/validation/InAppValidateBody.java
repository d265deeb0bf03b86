/*
 * Wraps a list of receipts so Gson writes them under the "receipts" key; the list reference is
 * stored as passed.
 */
package com.gardenor.core.iab.validation;

import com.google.gson.annotations.SerializedName;
import com.gardenor.core.iab.models.ReceiptContainer;

import java.util.List;

/**
 * Body of the iap/validates call.
 */
class InAppValidateBody {

    @SerializedName("receipts") private final List<ReceiptContainer> mReceipts;

    InAppValidateBody(List<ReceiptContainer> receipts) {
        mReceipts = receipts;
    }
}
