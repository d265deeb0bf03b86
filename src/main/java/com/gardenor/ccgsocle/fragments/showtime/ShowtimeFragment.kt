/*
 * Shows details for one showtime, built either from full movie, theater and showtime objects or
 * from their ids. The two getInstance overloads store one form or the other in the fragment
 * arguments. createView binds the view model at once when all three objects are present; otherwise
 * it keeps the ids. onViewCreated then starts request, which loads the theater and then the movie,
 * finds the showtime by code, and binds the view model when the stream completes. The error view's
 * reload button runs request again with the stored ids.
 */
package com.gardenor.ccgsocle.fragments.showtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IFeedMovie
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.bratadex.model.ui_models.ProgressUi
import com.bratadex.model.ui_models.ProgressUiModel
import com.bratadex.rx.ProgressUiFunction
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBinding
import com.gardenor.ccgsocle.fragments.base.LoaderBaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.utils.animations.TransitionCollection
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber
import com.gardenor.ccgsocle.views.base.ErrorView
import com.gardenor.core.transition.helpers.EasyTransitionHelper
import com.gardenor.local_sdk.api.classic.ApiObservableCache

import rx.schedulers.Schedulers

class ShowtimeFragment: LoaderBaseFragment() {


    var movieId: String? = null
    var theatreId: String? = null
    var showtimeId: String? = null

    /**
     * Assigned in createView when objects were passed, or in onCompleted after a successful
     * request. Reading it before either assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShowtimeFragmentVM


    lateinit var dataBinding: FragmentShowtimeDetailBinding;

    companion object {

        fun getInstance(showtime: IShowtime?, movie: IMovie?, theatre: ITheater?): ShowtimeFragment {
            val bundleManager = BundleManager()
            val fragment = ShowtimeFragment()
            bundleManager
                    .attachShowtime(showtime)
                    .attachMovie(movie)
                    .attachTheater(theatre)
                    .into(fragment)
            return fragment
        }

        /**
         * The keys used here must match the ones createView passes to extractString. The order in
         * which they are attached does not matter.
         */
        fun getInstance(showtimeId: String?, movieId: String?, theatreId: String?): ShowtimeFragment {
            val bundleManager = BundleManager()
            val fragment = ShowtimeFragment()
            bundleManager
                    .attachString("arg_movie", movieId)
                    .attachString("arg_theater", theatreId)
                    .attachString("arg_showtime", showtimeId)
                    .into(fragment)
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_showtime_detail, container, false)
        val manager = BundleManager().from(this)

        // All three objects must be present. If any one is missing, the fragment falls back to the
        // id arguments, and the objects that were found are not used.
        if (manager.extractMovie() != null && manager.extractShowtime() != null && manager.extractTheater() != null) {
            val showtime = manager.extractShowtime()!!
            val movie = manager.extractMovie()!!
            val theater = manager.extractTheater()!!
            viewModel = ShowtimeFragmentVM(showtime, movie, theater)
            dataBinding.viewModel = viewModel
        } else {
            movieId = manager.extractString("arg_movie")
            theatreId = manager.extractString("arg_theater")
            showtimeId = manager.extractString("arg_showtime")
        }

        val posterImg = dataBinding.root.findViewById<View>(R.id.movie_poster) as ImageView
        EasyTransitionHelper.getBuilder(activity)
                .startTransition(posterImg, TransitionCollection.POSTER)

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The object path leaves all three ids null, so no network request is made. The same
        // happens on the id path when any id argument is missing.
        if (movieId == null || showtimeId == null || theatreId == null) {
            return
        }

        request(movieId!!, showtimeId!!, theatreId!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun request(movieId: String?, showtimeId: String?, theatreId: String?){
        var tempMovie: IMovie? = null
        var tempShowtime: IShowtime? = null
        var tempTheater: ITheater? = null
        val requestParams = ApiRequestParams()
        requestParams.theaterCode = theatreId
        val feedParams = ApiRequestParams()
        feedParams.movieCode = movieId
        feedParams.theaterCode = theatreId
        // The theater is fetched first on the io scheduler, using the current secondary locality.
        // The movie fetch is chained after it with flatMap. Each doOnNext stores its result in the
        // local vars, which onCompleted reads later.
        val dataObservable = LocalityManager.get().currentSecondaryLocality
                .let { ApiObservableCache.getTheater(requestParams, it) }
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    tempTheater = it.theater
                }.flatMap {
                    ApiObservableCache.getSingleMovie(feedParams)
                }.doOnNext {
                    tempMovie = it.feed.movie
                    // Once a schedule yields a match, the remaining schedules are not searched. If
                    // showtimeByDates has codes A, B, A and showtimeId is A, singleOrNull returns
                    // null, so the next schedule is tried.
                    tempMovie?.schedules?.forEach<ISchedule> { schedule ->
                        if (tempShowtime == null) {
                            // Only a showtime code that matches exactly once is taken
                            tempShowtime = (schedule.showtimeByDates as Iterable<IShowtime>)
                                    .singleOrNull { (it.code == showtimeId) }
                        }
                    }
                }
        val progressFunction = ProgressUiFunction<IApiResult<IFeedMovie>>(true)
        // startWith emits a ProgressUiModel(true) before any network result, so the progress state
        // is shown first.
        dataObservable.flatMap(progressFunction)
                .startWith(ProgressUiModel(true))
                .subscribe(object : ProgressUiSubscriber<ProgressUi>(this@ShowtimeFragment, context!!) {

                    override fun onCompleted() {
                        super.onCompleted()
                        // The vars are copied to locals so they can be smart-cast after the null
                        // checks. If any of the three was not found, no view model is bound.
                        val movie = tempMovie
                        val theater = tempTheater
                        val showtime = tempShowtime
                        if (showtime != null && movie != null && theater != null) {
                            viewModel = ShowtimeFragmentVM(showtime, movie, theater)
                            dataBinding.viewModel = viewModel
                        }
                    }
                })
    }

    override fun getOnErrorButtonClicked(): ErrorView.OnErrorButtonReloadClickedListener? {
        return object : ErrorView.OnErrorButtonReloadClickedListener {
            override fun onErrorButtonReloadClickedListener() {
                // Retries with the ids stored by createView. These can be null when the fragment
                // was created from objects.
                request(movieId, showtimeId, theatreId)
            }
        }
    }

    val PERMISSION_REQUEST_CODE = 1
}
