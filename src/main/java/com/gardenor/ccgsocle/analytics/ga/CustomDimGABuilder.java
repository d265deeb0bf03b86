/*
 * Collects Google Analytics custom dimension values as index/value pairs and turns them into a
 * SparseArray keyed by index. Each buildN call appends one pair read from a model object and
 * returns the same builder, so calls can be chained. buildLocality, buildMovie and buildOrder
 * chain several of these calls for common cases. build() reads the accumulated list without
 * clearing it, so a second call includes everything added before. The two static methods skip the
 * builder and send one custom dimension at once, as a non-interaction session update event through
 * TagManager.
 */
package com.gardenor.ccgsocle.analytics.ga;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bratadex.model.IMedia;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.Category;
import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.ccgsocle.activities.home.BaseSplashActivity;
import com.gardenor.local_sdk.model.object.Agglomeration;
import com.gardenor.local_sdk.model.object.Theater;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomDimGABuilder {

    /**
     * Pairs are kept in call order. The same index may appear more than once, and build() then
     * keeps the value added last.
     */
    private List<CustomDimGA> customDimGAList = new ArrayList<>();

    public CustomDimGABuilder build1(ILiteTheater theater) {
        customDimGAList.add(new CustomDimGA(1, theater.getCode()));
        return this;
    }

    public CustomDimGABuilder build2(ILiteTheater theater) {
        customDimGAList.add(new CustomDimGA(2, theater.getName()));
        return this;
    }

    public CustomDimGABuilder build3(IAgglomeration agglomeration) {
        if (agglomeration != null) {
            customDimGAList.add(new CustomDimGA(3, agglomeration.getName()));
        }
        return this;
    }

    public CustomDimGABuilder build4(IMovie movie) {
        customDimGAList.add(new CustomDimGA(4, String.valueOf(movie.getCode())));
        return this;
    }

    public CustomDimGABuilder build5(IMovie movie) {
        customDimGAList.add(new CustomDimGA(5, movie.getTitle()));
        return this;
    }

    public CustomDimGABuilder build6(IMovie movie) {
        customDimGAList.add(new CustomDimGA(6, movie.getId()));
        return this;
    }

    public CustomDimGABuilder build7(IOrder order) {
        customDimGAList.add(new CustomDimGA(7, String.valueOf(order.getSeatsCount())));
        return this;
    }

    public CustomDimGABuilder build8(ITicket ticket) {
        customDimGAList.add(new CustomDimGA(8, String.valueOf(ticket.getPrice())));
        return this;
    }

    public CustomDimGABuilder build9(IMedia media) {
        customDimGAList.add(new CustomDimGA(5, media.getTitle()));
        return this;
    }

    public CustomDimGABuilder build10(IMovie movie) {
        String movieStatus;
        Date currentDate = new Date();
        // Example: a release date of yesterday gives "In_Theaters", while a null date, or one at
        // or after the current device time, gives "Coming_Soon".
        if (movie.getReleaseDate() != null && movie.getReleaseDate().before(currentDate)) {
            movieStatus = "In_Theaters";
        } else {
            movieStatus = "Coming_Soon";
        }
        customDimGAList.add(new CustomDimGA(10, movieStatus));
        return this;
    }

    /**
     * A Theater goes to dimension 2, its name. Any other locality is cast to IAgglomeration for
     * dimension 3, so a null locality adds nothing and a locality of another type fails with a
     * ClassCastException.
     */
    public CustomDimGABuilder buildLocality(ILocality locality) {
        if (locality instanceof Theater) {
            return build2((Theater) locality);
        } else {
            return build3((IAgglomeration) locality);
        }
    }

    public CustomDimGABuilder buildMovie(IMovie movie) {
        // Adds indices 4, 5 and 10, in that order.
        return build4(movie).build5(movie).build10(movie);
    }

    public CustomDimGABuilder buildOrder(ITicket ticket, IOrder order, ILocality locality, ILiteTheater theater, IMovie movie) {
        // build1 and build2 return this, so customDimGABuilder is this same builder and the later
        // calls add to the same list.
        CustomDimGABuilder customDimGABuilder = build1(theater).build2(theater);
        // Only the concrete Agglomeration class yields dimension 3 here, unlike buildLocality,
        // which casts to the interface. Any other locality, including a Theater or null, skips
        // index 3.
        if (locality instanceof Agglomeration) {
            customDimGABuilder.build3((Agglomeration) locality);
        }
        // The indices come out as 1, 2, 3 when present, then 4, 5, 6, 7 and 8, all increasing.
        return customDimGABuilder.build4(movie).build5(movie).build6(movie).build7(order).build8(ticket);
    }

    /**
     * SparseArray.append is cheapest when keys arrive in increasing order. A key not above the
     * last one falls back to an ordinary put, which replaces any value already stored at that key.
     * Example: buildMovie followed by buildOrder adds 4, 5, 10, 1, 2, 4, 5, and so on, so the
     * second 4 and 5 overwrite the first ones.
     */
    public SparseArray<String> build() {
        SparseArray<String> array = new SparseArray<>();
        for (CustomDimGA customDimGA : this.customDimGAList) {
            array.append(customDimGA.getCustomDimIndex(), customDimGA.getCustomDimValue());
        }
        return array;
    }

    /**
     * Specific method to update the GA session ID custom dim.
     */
    public static void updateSessionCustomDim(Context context, int customDimID) {
        // HelperGA supplies the value with a null default. If it finds nothing, the overload below
        // sends nothing.
        if (BaseSplashActivity.sOpenTagSent) { // Make sure the openTag did its job first !
            updateSessionCustomDim(customDimID, HelperGA.getSessionCustomDimValue(context, customDimID, null));
        }
    }

    /**
     * Specific method to update the GA any custom dim.
     */
    public static void updateSessionCustomDim(int customDimID, String value) {
        // A null or empty value sends no event. Otherwise the event is sent under Category.UX with
        // "Update_Session" as both action and label, marked as non-interaction.
        if (!TextUtils.isEmpty(value)) {
            ((GAEventTag.GAEventTagBuilder) TagManager.ga()
                    .event(Category.UX, "Update_Session")
                    .label("Update_Session")
                    .customDimens(customDimID, value))
                    .nonInteraction(true)
                    .tag();
        }
    }
}
