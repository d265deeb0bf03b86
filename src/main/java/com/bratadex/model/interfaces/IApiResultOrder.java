package com.bratadex.model.interfaces;

/**
 * API result holding an order feed
 */
public interface IApiResultOrder extends IApiResult<IFeedOrder> {
    /**
     * Narrows the result to the IFeedOrder wrapper named by the type parameter.
     */
    IFeedOrder getSpecificWrapper();
}
