/*
 * Adds an options menu to the home screen with a scan-card item and a search field. The scan-card
 * item opens AddLoyaltyCardActivity, and a query submitted in the search field opens
 * SearchActivity. onCreateOptionsMenu inflates the menu, makes the card item visible, styles the
 * SearchView and installs its listener. onOptionsItemSelected handles the card item and passes
 * every other item to the superclass.
 */
package com.gardenor.ccgsocle.activities.home

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.loyalty.AddLoyaltyCardActivity
import com.gardenor.ccgsocle.activities.search.SearchActivity
import com.gardenor.ccgsocle.utils.ResourceUtil
import com.gardenor.ccgsocle.utils.SearchViewUtil

class HomeActivity : MainHomeActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.scan_card_us_menu -> {
                AddLoyaltyCardActivity.openMe(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = getMenuInflater()
            inflater.inflate(R.menu.menu_view_private_policy, menu)

        val cardItem = menu.findItem(R.id.scan_card_us_menu)
            cardItem.isVisible = true

        // The words submitted in the search field open the search screen.
        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        SearchViewUtil.setDefaultUI(searchView)
        // The hint is HTML from a string resource with the unselected text colour inserted, then
        // turned into styled text.
        searchView.queryHint = ResourceUtil.getSpannedFromHtml(getString(R.string.search_a_movie, ResourceUtil.getColorForHtml(this, R.color.textColorUnselectedLight)))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The search field is collapsed before navigating, so it is not left expanded when
                // the user comes back.
                searchItem.collapseActionView()
                SearchActivity.openMe(this@HomeActivity, query)
                return true
            }

            // Returning false leaves typing to the SearchView's default behaviour; only a submit
            // opens the search screen.
            override fun onQueryTextChange(query: String): Boolean = false
        })

        return true
    }
}
