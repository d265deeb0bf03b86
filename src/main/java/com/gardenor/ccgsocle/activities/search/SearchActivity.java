/*
 * Shows a search screen whose toolbar opens straight into an expanded search field holding the
 * query it was launched with. openMe stores the query as the string extra and onCreate reads it
 * back. It then seeds both the SearchFragment and the field's text. Each submitted query goes to
 * the fragment already on screen rather than relaunching the screen.
 */
package com.gardenor.ccgsocle.activities.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.search.SearchFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.ccgsocle.utils.SearchViewUtil;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class SearchActivity extends BaseToolbarActivity {

    private String mQuery;

    public static void openMe(Context context, String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        new BundleManager().attachString(query).into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the query is set by the time getContentFragment could be
        // asked for the fragment.
        mQuery = new BundleManager().from(this).extractString();
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_search, menu);
        // On expand l'actionView en même temps que le menu item
        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchItem.expandActionView();
        SearchViewUtil.setDefaultUI(searchView);
        // Passing false fills the field without submitting, so the fragment is not asked to search
        // again for the query it was created with.
        searchView.setQuery(mQuery, false);
        searchView.setQueryHint(ResourceUtil.getSpannedFromHtml(getString(R.string.search_a_movie, ResourceUtil.getColorForHtml(this, R.color.textColorUnselectedLight))));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Each submit re-runs the search in the fragment found under the content fragment tag;
            // the cast assumes that fragment is a SearchFragment, and returning true marks the
            // submit as handled.
            @Override
            public boolean onQueryTextSubmit(String query) {
                ((SearchFragment) getSupportFragmentManager().findFragmentByTag("EASY_CONTENT_FRAGMENT_TAG")).updateSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });

        // On finish l'activity si l'actionView est collapsed
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            // The listener is attached after expandActionView, so the false returned here, which
            // vetoes expansion, does not undo the initial expansion.
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }

            // Returning false vetoes the collapse itself, so the field stays open while the
            // activity finishes.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return false;
            }
        });
        return true;
    }

    @Override
    public Fragment getContentFragment() {
        return SearchFragment.getInstance(mQuery);
    }


    /**
     * Leaves every toolbar setting at its EasyToolbarParams default.
     */
    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        return params;
    }
}
