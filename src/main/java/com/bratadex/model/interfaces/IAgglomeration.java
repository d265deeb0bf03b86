package com.bratadex.model.interfaces;

import java.util.List;

/**
 * A locality grouping several theaters.
 */
public interface IAgglomeration extends ILocality {

    List<? extends ITheater> getTheaters();

    /**
     * The codes of the theaters, lower-cased.
     */
    List<String> getCodesToLowerCase();
}
