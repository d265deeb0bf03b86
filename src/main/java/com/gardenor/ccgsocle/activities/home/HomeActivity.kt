package com.gardenor.ccgsocle.activities.home

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.loyalty.AddLoyaltyCardActivity

class HomeActivity : MainHomeActivity() {

    /**
     * The scan-card item opens the loyalty card screen; every other item goes to MainHomeActivity.
     */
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

        // findItem must find this id in the inflated menu, or setting isVisible throws.
        val cardItem = menu.findItem(R.id.scan_card_us_menu)
            cardItem.isVisible = true

        return true
    }
}
