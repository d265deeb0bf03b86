/*
 * Feed wrapping one theater, as the getTheater calls answer.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IFeed;
import com.bratadex.model.interfaces.ITheater;

public interface IFeedTheater extends IFeed {

    ITheater getTheater();
}
