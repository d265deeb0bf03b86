package com.bratadex.model;

import com.bratadex.model.interfaces.IApiResult;

/**
 * API result holding the details of a fidelity card.
 */
public interface IApiResultCardInfo extends IApiResult<IFeedCardInfo> {
}
