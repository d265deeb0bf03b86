/*
 * Keeps the app's current locality, either one theater or an agglomeration of theaters, along with
 * a theater chosen inside it and the list of localities to choose from. One instance is shared
 * through get(). init stores the Context and empties the list, and setLocalityList fills it later.
 * updateCurrentLocality stores the choice, persists it through UserPreferences and, unless the
 * user opted out, sends the names of that locality's theaters to Batch as user tags. When nothing
 * is held in memory, getCurrentLocality falls back to the persisted value. Lookups by code walk
 * the list and, in the two-argument form, the theaters nested in each agglomeration.
 */
package com.gardenor.ccgsocle.data;

import android.content.Context;

import com.bratadex.data.ILocalityManager;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.batch.android.Batch;
import com.batch.android.BatchTagCollectionsFetchListener;
import com.gardenor.local_sdk.model.object.Agglomeration;
import com.gardenor.local_sdk.model.object.Theater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalityManager implements ILocalityManager {
    /**
     * Created on the first call to get() and reused by every later call.
     */
    private static LocalityManager mInstance;
    /**
     * Set by init and used by the preference and Batch calls, so init must run before
     * updateCurrentLocality, getCurrentLocality or either Batch method.
     */
    private Context mContext;
    /**
     * Tested below as a Theater or an Agglomeration; null until it is set or loaded from
     * preferences by getCurrentLocality.
     */
    private ILocality mCurrentLocality;
    /**
     * The theater chosen inside the current locality; reset when the locality changes and filled
     * on demand by getCurrentSecondaryLocality.
     */
    private ITheater mCurrentSecondaryLocality;
    private List<? extends ILocality> mLocalities;

    @Override
    public void init(Context context) {
        this.mContext = context;
        // With no list, getLocalityWithCode returns null until setLocalityList is called.
        setLocalityList(null);
    }

    public static LocalityManager get() {
        if (mInstance == null) {
            mInstance = new LocalityManager();
        }
        return mInstance;
    }

    @Override
    public void updateCurrentLocality(ILocality locality) {
        mCurrentLocality = locality;
        // For a single theater, getTheatersOfCurrentLocality returns a one-element list holding
        // that theater, so the secondary locality becomes the locality itself.
        if (locality instanceof Theater) {
            mCurrentSecondaryLocality = getTheatersOfCurrentLocality().get(0);
        } else {
            // Filled from the new locality's theaters on the next read.
            mCurrentSecondaryLocality = null;
        }
        // Persisted so that getCurrentLocality can restore the choice whenever mCurrentLocality is
        // null, as on a fresh instance.
        UserPreferences.INSTANCE.setLocality(mContext, mCurrentLocality);
        sendBatchUserData();

    }

    /**
     * Replaces the favourite_theaters tag collection with the theater names of the current
     * locality, then fetches the collections back; an opted-out user gets no Batch calls at all.
     */
    public void sendBatchUserData() {
        boolean optedOut = Batch.isOptedOut(mContext);
        if (!optedOut) {
            // Cleared first so that theaters from a previous locality do not stay in the
            // collection; each edit is saved separately.
            Batch.User.editor().clearTagCollection("favourite_theaters").save();
            for (ITheater theatre : getTheatersOfCurrentLocality()) {
                // With no current locality the list holds one null element, which this check
                // skips.
                if (theatre != null) {
                    Batch.User.editor().addTag("favourite_theaters", theatre.getName()).save();
                }
            }

            Batch.User.fetchTagCollections(mContext, new BatchTagCollectionsFetchListener() {
                @Override
                public void onSuccess(Map<String, Set<String>> map) {
                   map.toString();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Removes every Batch user attribute but leaves tag collections alone; does nothing for an
     * opted-out user.
     */
    public void clearBatchUserData() {
        boolean optedOut = Batch.isOptedOut(mContext);
        if (!optedOut) {
            Batch.User.editor().clearAttributes().save();
        }
    }

    @Override
    public void updateCurrentSecondaryLocality(ITheater locality) {
        // Not checked against the current locality's theaters; the next updateCurrentLocality
        // overwrites it.
        mCurrentSecondaryLocality = locality;
    }

    @Override
    public ILocality getCurrentLocality() {
        // The first read after a restart returns whatever updateCurrentLocality last saved.
        if (mCurrentLocality == null) {
            mCurrentLocality = UserPreferences.INSTANCE.getLocality(mContext);
        }
        return mCurrentLocality;
    }

    @Override
    public void setLocalityList(List<? extends ILocality> localities) {
        mLocalities = localities;
    }

    @Override
    public List<? extends ILocality> getLocalities() {
        return mLocalities;
    }

    @Override
    public ILocality getLocalityWithCode(String code) {
        // Matches codes with equals, so each listed locality needs a non-null code; if codes
        // repeat, the first match wins.
        if (code == null || mLocalities == null) {
            return null;
        }
        for (ILocality locality: mLocalities) {
            if (locality.getCode().equals(code)) {
                return locality;
            }
        }
        return null;
    }

    public ILocality getLocalityWithCode(String code, String type) {
        if (code == null) {
            return null;
        }
        if (mLocalities != null) {
            for (ILocality locality : mLocalities) {
                // A top-level entry matches only if its kind fits type, "agglo" or "theater". type
                // is read only after the code and the kind already match, so any other value never
                // matches here.
                if (locality.getCode().equals(code) && ((((locality instanceof IAgglomeration) && type.equals("agglo")) || ((locality instanceof ITheater) && type.equals("theater"))))) {
                    return locality;
                }
                // Nested theaters match on code alone, whatever type is: a theater inside an
                // agglomeration is found by its code even when type is "agglo".
                if (locality instanceof Agglomeration) {
                    for (Theater theatre : ((Agglomeration) locality).getTheaters()) {
                        if (theatre.getCode().equals(code)) {
                            return theatre;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public List<? extends ITheater> getTheatersOfCurrentLocality() {
        // The theaters of an agglomeration, otherwise exactly one element, the current locality,
        // which may be null.
        List<ITheater> result = new ArrayList<>();
        if (mCurrentLocality instanceof Agglomeration) {
            for (Theater theatre : ((Agglomeration) mCurrentLocality).getTheaters()) {
                result.add(theatre);
            }
        } else {
            result.add((ITheater) mCurrentLocality);
        }
        return result;

    }

    @Override
    public ITheater getCurrentSecondaryLocality() {
        // For a Theater or an Agglomeration, the first theater is taken on the first read and kept
        // until updateCurrentLocality or updateCurrentSecondaryLocality replaces it.
        if (mCurrentLocality instanceof Theater || mCurrentLocality instanceof Agglomeration) {
            if (mCurrentSecondaryLocality == null) {
                mCurrentSecondaryLocality = getTheatersOfCurrentLocality().get(0);
            }
            return mCurrentSecondaryLocality;
        }
        return (Theater) mCurrentLocality;
    }


    /**
     * Needs a non-null list and a non-null current locality. The filter is by code, so every entry
     * that shares the current code is dropped.
     */
    private List<ILocality> getAllLocalitiesExceptCurrentOne() {
        List<ILocality> result = new ArrayList<>();
        for (ILocality locality : mLocalities) {
            if (!locality.getCode().equals(mCurrentLocality.getCode())) {
                result.add(locality);
            }
        }
        return result;
    }

    @Override
    public List<? extends ILocality> getLocalitiesAndDetailsOfCurrentAgglomeration() {
        // For anything other than a single Theater, the full list is returned as it is.
        if (!(mCurrentLocality instanceof Theater)) {
            return mLocalities;
        } else {
            List<ILocality> result = new ArrayList<>();
            result.addAll(((IAgglomeration) mCurrentLocality).getTheaters());
            result.addAll(getAllLocalitiesExceptCurrentOne());
            return result;
        }
    }

    @Override
    public boolean isTheaterMemberOfCurrentAgglomeration(ITheater theater) {
        // Decided only by the kind of the current locality: false for a Theater, true for anything
        // else, null included.
        if (mCurrentLocality instanceof Theater) {
            return false;
        } else {
            return true;
        }
    }
}
