package com.bratadex.model.interfaces;

/**
 * The few fields of a movie kept for notifications.
 */
public interface ILightMovie {

    String getCode();

    String getTitle();
}
