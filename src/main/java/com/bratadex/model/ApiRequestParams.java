/*
 * Carries the inputs of one API request in public mutable fields, which callers set directly or,
 * for theaterCode, movieId and date, through Builder. Equal instances hash alike, so they can
 * serve as keys of a per-endpoint cache.
 */
package com.bratadex.model;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

import java.util.Objects;

/**
 * Parameters of an API request. Two requests with equal parameters share a cached answer, so
 * equals and hashCode cover every field.
 */
public class ApiRequestParams {

    public String theaterCode;
    public String movieCode;
    public String movieId;
    public String mediaCode;
    /**
     * A date in the format sent to the API.
     */
    public String date;
    public String profileType;
    public String filter;
    public String orderBy;
    /**
     * Primitives default to 0 and false, so unset paging still takes part in equality.
     */
    public int limit;
    public int page;
    public boolean upfrontEvent;
    public boolean news;
    public IUser user;
    public IOrder order;
    /**
     * The card sent by the card calls (the API implementation's card type).
     */
    public Object postCard;

    public String getTheaterCode() {
        return theaterCode;
    }

    /**
     * user, order and postCard compare through their own equals. Changing any field after the
     * instance keys a HashMap leaves its entry unreachable by a lookup.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiRequestParams that = (ApiRequestParams) o;
        return limit == that.limit
                && page == that.page
                && upfrontEvent == that.upfrontEvent
                && news == that.news
                && Objects.equals(theaterCode, that.theaterCode)
                && Objects.equals(movieCode, that.movieCode)
                && Objects.equals(movieId, that.movieId)
                && Objects.equals(mediaCode, that.mediaCode)
                && Objects.equals(date, that.date)
                && Objects.equals(profileType, that.profileType)
                && Objects.equals(filter, that.filter)
                && Objects.equals(orderBy, that.orderBy)
                && Objects.equals(user, that.user)
                && Objects.equals(order, that.order)
                && Objects.equals(postCard, that.postCard);
    }

    /**
     * Example: two builders setting theaterCode and date to the same strings give equal objects
     * with the same hash, so they share one cache entry.
     */
    @Override
    public int hashCode() {
        return Objects.hash(theaterCode, movieCode, movieId, mediaCode, date, profileType, filter, orderBy,
                limit, page, upfrontEvent, news, user, order, postCard);
    }

    public static class Builder {

        private final ApiRequestParams params = new ApiRequestParams();

        public Builder theaterCode(String theaterCode) {
            params.theaterCode = theaterCode;
            return this;
        }

        public Builder movieId(String movieId) {
            params.movieId = movieId;
            return this;
        }

        public Builder date(String date) {
            params.date = date;
            return this;
        }

        /**
         * Returns the builder's own instance each time, so calling a setter after build changes
         * the params already handed out.
         */
        public ApiRequestParams build() {
            return params;
        }
    }
}
