package com.bratadex.model;

/**
 * A movie trailer, known by its media code.
 */
public interface ITrailer {

    long getCode();
}
