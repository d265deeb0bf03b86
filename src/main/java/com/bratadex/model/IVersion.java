package com.bratadex.model;

/**
 * Language version of a showtime.
 */
public interface IVersion {

    int getCode();

    String getValue();

    int getLang();

    boolean isOriginal();
}
