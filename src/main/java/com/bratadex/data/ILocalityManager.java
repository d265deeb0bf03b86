package com.bratadex.data;

import android.content.Context;

import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;

import java.util.List;

/**
 * Holds the localities of the network and the one the user picked.
 */
public interface ILocalityManager {

    void init(Context context);

    void updateCurrentLocality(ILocality locality);

    void updateCurrentSecondaryLocality(ITheater locality);

    ILocality getCurrentLocality();

    /**
     * The theater chosen inside the current locality (the locality itself when it is a theater).
     */
    ITheater getCurrentSecondaryLocality();

    void setLocalityList(List<? extends ILocality> localities);

    List<? extends ILocality> getLocalities();

    ILocality getLocalityWithCode(String code);

    List<? extends ITheater> getTheatersOfCurrentLocality();

    List<? extends ILocality> getLocalitiesAndDetailsOfCurrentAgglomeration();

    boolean isTheaterMemberOfCurrentAgglomeration(ITheater theater);
}
