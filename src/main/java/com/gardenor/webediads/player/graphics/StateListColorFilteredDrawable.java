package com.gardenor.webediads.player.graphics;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A StateListDrawable whose states each carry a color filter: the drawable shown for the current
 * state is drawn through the filter added with it. The same drawable may serve several states with
 * different filters.
 */
public class StateListColorFilteredDrawable extends StateListDrawable {

    private final List<ColorFilter> colorFilters = new ArrayList<>();

    public void addState(int[] stateSet, Drawable drawable, ColorFilter colorFilter) {
        // Filters are kept in the order of the states, which is the index selectDrawable receives.
        colorFilters.add(colorFilter);
        addState(stateSet, drawable);
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        Drawable current = getCurrent();
        // StateListDrawable's constructor already selects a drawable, before colorFilters exists.
        if (colorFilters != null && current != null && index >= 0 && index < colorFilters.size()) {
            current.setColorFilter(colorFilters.get(index));
        }
        return changed;
    }
}
