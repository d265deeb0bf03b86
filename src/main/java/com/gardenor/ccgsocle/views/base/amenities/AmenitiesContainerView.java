/*
 * Turns a list of amenities into a horizontal row of child views, one per amenity in list order.
 * Each setData call clears the previous children. It then adds, for each amenity, an image loaded
 * from the picto URL when there is one, or a text view with the name otherwise.
 */
package com.gardenor.ccgsocle.views.base.amenities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratadex.model.interfaces.IAmenity;
import com.bumptech.glide.Glide;
import com.gardenor.ccgsocle.R;

import java.util.List;

/**
 * Row of the amenities of a showtime (3D, IMAX, ICE, ...): the picto when the amenity has one,
 * otherwise its name.
 */
public class AmenitiesContainerView extends LinearLayout {

    public AmenitiesContainerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AmenitiesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public AmenitiesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the amenities shown; a null or empty list hides the row.
     */
    public void setData(List<? extends IAmenity> amenities) {
        // The row is cleared before the empty check, so hiding the row also drops the previous
        // amenities.
        removeAllViews();
        if (amenities == null || amenities.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (IAmenity amenity : amenities) {
            if (!TextUtils.isEmpty(amenity.getPictoUrl())) {
                // The view is inflated without attaching so that this row's layout params apply;
                // it is added explicitly below.
                ImageView picto = (ImageView) inflater.inflate(R.layout.view_amenity_picto, this, false);
                // A URL starting with "//" has no scheme, so "http:" is put in front; any other
                // URL is loaded as given.
                String url = amenity.getPictoUrl().startsWith("//") ? "http:" + amenity.getPictoUrl() : amenity.getPictoUrl();
                Glide.with(getContext()).load(url).into(picto);
                // The image carries the amenity name as its content description, since no text is
                // shown for it.
                picto.setContentDescription(amenity.getName());
                addView(picto);
            } else {
                TextView name = (TextView) inflater.inflate(R.layout.view_amenity_name, this, false);
                name.setText(amenity.getName());
                addView(name);
            }
        }
    }
}
