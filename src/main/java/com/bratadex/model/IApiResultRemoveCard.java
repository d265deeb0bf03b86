/*
 * Declares an API result whose payload is an IDelete, readable through either getter.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IApiResult;
import com.bratadex.model.interfaces.IDelete;

public interface IApiResultRemoveCard extends IApiResult<IDelete> {
    IDelete getDelete();
    IDelete getSpecificWrapper();
}
