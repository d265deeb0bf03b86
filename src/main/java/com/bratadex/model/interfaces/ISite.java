package com.bratadex.model.interfaces;

/**
 * The site (theater group) a user or an event belongs to.
 */
public interface ISite {

    int getId();

    String getName();
}
