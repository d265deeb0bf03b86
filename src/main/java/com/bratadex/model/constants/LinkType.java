package com.bratadex.model.constants;

/**
 * Kind of target of an event link.
 */
public enum LinkType {
    MOVIE
}
