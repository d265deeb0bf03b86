package com.bratadex.model.interfaces;

/**
 * Result of an API call wrapping its feed.
 *
 * @param <T> the feed type
 */
public interface IApiResult<T extends IFeed> extends IApiError {

    T getFeed();

    T getSpecificWrapper();
}
