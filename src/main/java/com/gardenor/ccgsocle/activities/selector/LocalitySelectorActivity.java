/*
 * Shows a LocalitySelectorFragment under a fixed-title toolbar with a search action whose text
 * filters that fragment's list as the user types or submits. openMe starts it normally, and
 * openFirstTimeEver sets an extra that onCreate reads. That flag is passed on to the fragment and
 * also leaves the toolbar without an up arrow.
 */
package com.gardenor.ccgsocle.activities.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.selector.LocalitySelectorFragment;
import com.gardenor.ccgsocle.utils.SearchViewUtil;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Choice of the theater (or agglomeration) the app shows: from the home screen's selectors, or on
 * the first run, in which case the home screen follows the choice.
 */
public class LocalitySelectorActivity extends BaseToolbarActivity {

    /**
     * Boolean intent extra; when it is absent, the screen opens the normal way.
     */
    private static final String EXTRA_FIRST_TIME_EVER = "extra_first_time_ever";

    private boolean mFirstTimeEver;

    public static void openMe(Context context) {
        context.startActivity(new Intent(context, LocalitySelectorActivity.class));
    }

    public static void openFirstTimeEver(Context context) {
        Intent intent = new Intent(context, LocalitySelectorActivity.class);
        intent.putExtra(EXTRA_FIRST_TIME_EVER, true);
        // NEW_TASK lets the caller start this screen from a Context that is not an activity, such
        // as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, since getContentFragment hands this flag to the fragment and
        // may be asked for it during creation.
        mFirstTimeEver = getIntent().getBooleanExtra(EXTRA_FIRST_TIME_EVER, false);
        super.onCreate(savedInstanceState);
        if (!mFirstTimeEver) {
            activateHomeAsUp();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewUtil.setDefaultUI(searchView);
        searchView.setQueryHint(getString(R.string.search_a_theater));
        // Both callbacks filter, so the list follows every keystroke. Returning true marks the
        // event handled, so a submit does not fall through to the SearchView's default action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filter(query);
                return true;
            }
        });
        return true;
    }

    private void filter(String query) {
        // Looks the content fragment up by its tag. If nothing under that tag is a
        // LocalitySelectorFragment, the query is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("EASY_CONTENT_FRAGMENT_TAG");
        if (fragment instanceof LocalitySelectorFragment) {
            ((LocalitySelectorFragment) fragment).filter(query);
        }
    }

    @Override
    public Fragment getContentFragment() {
        return LocalitySelectorFragment.getInstance(mFirstTimeEver);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.choose_your_theater);
        params.isCollapsing = false;
        return params;
    }
}
