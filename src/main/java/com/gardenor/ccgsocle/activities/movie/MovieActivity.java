/*
 * Concrete movie screen whose options menu is displayed but given no items.
 */
package com.gardenor.ccgsocle.activities.movie;

import android.view.Menu;

public class MovieActivity extends BaseMovieActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
