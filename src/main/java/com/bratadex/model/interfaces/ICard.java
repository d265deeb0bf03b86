package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * A fidelity card attached to a user.
 */
public interface ICard extends Parcelable {

    int getId();

    String getNumber();

    String getCode();

    String getTitle();

    ICardInfo getCardInfo();
}
