package com.bratadex.model;

import com.bratadex.model.interfaces.IApiResult;

/**
 * API result holding a user.
 */
public interface IApiResultUser extends IApiResult<IFeedUser> {
}
