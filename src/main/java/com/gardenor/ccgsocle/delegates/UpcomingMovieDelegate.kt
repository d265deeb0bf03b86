/*
 * Changes the upcoming-movie delegate so that the alert button is hidden once the showtime call
 * returns.
 */
package com.gardenor.ccgsocle.delegates

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtimeAvailableDate
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment
import com.gardenor.ccgsocle.views.base.AlertButton

class UpcomingMovieDelegate(context: Context, poster: ImageView?, alertButton: AlertButton, movie: IMovie?, fragmentManager: FragmentManager, orientableDialogButtonListener: OrientableDialogFragment.OrientableDialogButtonListener) : BaseUpcomingMovieDelegate(context, poster, alertButton, movie, fragmentManager, orientableDialogButtonListener) {
    override fun updateAlertButtonVisibilityAfterShowtimeCall(availableDatesForMovie: MutableList<IShowtimeAvailableDate>?) {
        // The available dates are not read, so the button is GONE whether the list is null, empty
        // or filled. GONE also frees its layout space.
        mAlertButton.visibility = View.GONE
    }
}
