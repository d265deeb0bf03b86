package com.bratadex.model;

/**
 * Credentials in the form kept in the preferences (password encrypted).
 */
public interface IStorableCredentials {
}
