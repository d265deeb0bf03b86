package com.bratadex.model.interfaces;

import com.bratadex.model.constants.LinkType;

/**
 * Where an event leads: a web page (url) or, for LinkType.MOVIE, a movie.
 */
public interface ILink {

    String getUrl();

    LinkType getLinkType();

    IMovie getMovie();
}
