/*
 * Shows one showtime for a movie at a theatre. The screen can be launched either with the three
 * full objects or with their three ID strings. The two getIntent overloads build these intents,
 * and openMe starts one, with a poster transition when possible. onCreate stores whichever form
 * arrived, and getContentFragment passes the objects to ShowtimeFragment when all three are set,
 * otherwise the IDs.
 */
package com.gardenor.ccgsocle.activities.showtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.showtime.ShowtimeFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.utils.animations.TransitionCollection
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback
import com.gardenor.core.coordinator.models.EasyToolbarParams
import com.gardenor.core.transition.helpers.EasyTransitionHelper
import com.gardenor.util.context.toAppCompatActivity

class ShowtimeActivity : BaseToolbarActivity() {

    /**
     * These three IDs are filled only when the launching intent lacked any of the three objects.
     */
    var showtimeId: String? = null
    var movieId: String? = null
    var theatreId: String? = null

    var showtime: IShowtime? = null
    var movie: IMovie? = null
    var theatre: ITheater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val manager = BundleManager().from(intent)
        // The objects are used only if all three can be extracted. If any one is missing, the IDs
        // are read instead, and any objects that were present are ignored.
        if (manager.extractMovie() != null && manager.extractShowtime() != null && manager.extractTheater() != null) {
            val movie = manager.extractMovie()
            if (movie != null)
                this.movie = movie
            val showtime = manager.extractShowtime()
            if (showtime != null)
                this.showtime = showtime
            val theatre = manager.extractTheater()
            if (theatre != null)
                this.theatre = theatre
        } else {
            // These keys must match the ones written by the ID form of getIntent. An intent built
            // by the object form never attaches them.
            showtimeId = manager.extractString("arg_showtime")
            movieId = manager.extractString("arg_movie")
            theatreId = manager.extractString("arg_theater")
        }

        // Fields are filled before super.onCreate, so they are ready whenever the base class
        // requests the content fragment.
        super.onCreate(savedInstanceState)

        activateHomeAsUp()
    }

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.isCollapsing = false
        params.title = getString(R.string.showtime)
        return params
    }

    override fun getContentFragment(): Fragment {
        // A single null object sends all three IDs to the fragment. The IDs may themselves be null
        // if the intent came from the object form with a null argument.
        return if (showtime == null || movie == null || theatre == null)
            ShowtimeFragment.getInstance(showtimeId, movieId, theatreId)
        else
            ShowtimeFragment.getInstance(showtime!!, movie!!, theatre!!)
    }

    override fun getNativeOpenInsideCallback(): EasyNativeOpenUriCallback? {
        return null
    }

    override fun getNativeScrollUpArgs(): EasyNativeAdMediationArgs? {
        return null
    }

    companion object {

        /**
         * Object form of the intent. onCreate uses these objects only if all three survive
         * extraction.
         */
        fun getIntent(context: Context, showtime: IShowtime?, movie: IMovie?, theatre: ITheater?): Intent {
            val intent = Intent(context, ShowtimeActivity::class.java)
            BundleManager()
                .attachShowtime(showtime)
                .attachMovie(movie)
                .attachTheater(theatre)
                .into(intent)
            return intent
        }

        /**
         * ID form of the intent. It uses the same string keys that onCreate reads.
         */
        fun getIntent(context: Context, showtimeId: String?, movieId: String?, theatreId: String?): Intent {
            val intent = Intent(context, ShowtimeActivity::class.java)
            BundleManager()
                    .attachString("arg_showtime", showtimeId)
                    .attachString("arg_movie", movieId)
                    .attachString("arg_theater", theatreId)
                    .into(intent)
            return intent
        }

        /**
         * The intent should come from one of the getIntent overloads above, since onCreate only
         * reads their extras.
         */
        fun openMe(context: Context, intent: Intent, poster: View?) {
            val compatActivity = context.toAppCompatActivity()
            // The poster transition runs only when the context resolves to an AppCompatActivity
            // and a poster view is given. Otherwise the activity starts plainly.
            if (compatActivity != null && poster != null) {
                EasyTransitionHelper.getBuilder(compatActivity)
                    .registerTransition(poster, TransitionCollection.POSTER)
                    .startActivity(compatActivity, intent)
            } else {
                context.startActivity(intent)
            }
        }
    }


}
