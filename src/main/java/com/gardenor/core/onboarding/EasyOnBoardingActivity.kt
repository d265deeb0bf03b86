package com.gardenor.core.onboarding

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.ga.Category
import com.gardenor.core.R
import com.gardenor.core.base.activities.EasyBaseActivity
import com.gardenor.util.application.isFirstLaunch

/**
 * Displays several introductory slides to the user to highlight the app's particularities.
 * The onBoarding should be displayed when de user open the app the first time.
 *
 *
 * To display this activity, there are 2 ways:
 *
 *  * using openMeIfFirstLaunch(), it will check is a user is opening the app the first
 * time. If that's true, the Activity is displayed.
 *  * using openMe(), the Activity is displayed.
 *
 *
 * To display this activity, we need a welcome EasyOnBoardingParams and an
 * ArrayList<EasyOnBoardingParams> for the pager.
 *
 *
 * It is advise to call the openMeIfFirstLaunch() from the MainActivity. This will check each time
 * if the onBoarding should be launched.
 */
open class EasyOnBoardingActivity : EasyBaseActivity(), IEasyOnBoarding {
    /**
     * Set from the launching intent in onCreate; the lazy fragments below read it, so they must
     * not be touched before onCreate.
     */
    protected lateinit var mWelcomeOnBoardingParams: EasyOnBoardingParams
    protected lateinit var mPagerOnBoardingParamsList: ArrayList<EasyOnBoardingParams>
    protected var mPaginationDelay: Long = DEFAULT_PAGINATION_DELAY

    /**
     * Built once on first use, so repeated calls to displayWelcomeFragment reuse the same fragment
     * instance.
     */
    val welcomeFragment: Fragment by lazy {
        EasyOnBoardingWelcomeFragment.newInstance(mWelcomeOnBoardingParams)
    }

    val pagerFragment: Fragment by lazy {
        EasyOnBoardingPagerFragment.newInstance(mPagerOnBoardingParamsList, mPaginationDelay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remember that the activity have been opened.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean(IS_ONBOARDING_SEEN, true)
                .apply()

        // Phones are locked to portrait; tablets keep the orientation they are given.
        if (!resources.getBoolean(R.bool.easy_is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The activity expects the extras written by getLaunchingIntent.
        mWelcomeOnBoardingParams = intent.getParcelableExtra(WELCOME_ONBOARDING_ARGS)!!
        mPagerOnBoardingParamsList = intent.getParcelableArrayListExtra(PAGER_ONBOARDING_ARGS)!!
        // With no delay extra, pagination falls back to 5000 ms.
        mPaginationDelay = intent.getLongExtra(PAGINATION_DELAY_ARGS, DEFAULT_PAGINATION_DELAY)

        setContentView(layoutId)

        val toolbar = findViewById<Toolbar>(R.id.easy_onboarding_toolbar)!!
        toolbar.title = ""
        setSupportActionBar(toolbar)

        // The welcome fragment is shown first on every onCreate.
        displayWelcomeFragment()
    }

    /**
     * The close event is tagged only after the back press has been handled.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        tagClose()
    }

    override fun displayWelcomeFragment() {
        TagManager.ga().screen("Onboarding_Welcome").tag()
        TagManager.loca().tagScreen("Onboarding_Welcome")

        // Not added to the back stack, so back does not return to an earlier fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.easy_onboarding_activity_content, welcomeFragment)
                .commit()
    }

    override fun displayPagerFragment() {
        // The fade covers the switch from the welcome screen to the pager.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.easy_onboarding_activity_content, pagerFragment)
                .commit()
    }

    val layoutId: Int
        get() = R.layout.easy_onboarding_activity

    companion object {

        const val WELCOME_ONBOARDING_ARGS = "WELCOME_ONBOARDING_ARGS"
        const val PAGER_ONBOARDING_ARGS = "PAGER_ONBOARDING_ARGS"
        const val PAGINATION_DELAY_ARGS = "PAGINATION_DELAY_ARGS"
        /**
         * 5000 ms is 5 seconds between two automatic page changes.
         */
        const val DEFAULT_PAGINATION_DELAY = 5000L
        /**
         * Set to true as soon as onCreate runs, even if the user leaves at once.
         */
        const val IS_ONBOARDING_SEEN = "IS_ONBOARDING_SEEN"

        /**
         * Checks if the user is open the app the first time and so if this activity should be opened.
         */
        fun openMeIfFirstLaunch(context: Context, welcomeOnBoardingParams: EasyOnBoardingParams, pagerOnBoardingParamsList: ArrayList<EasyOnBoardingParams>) {
            // Opens only when the onboarding was never seen and this is the first app launch.
            if (!canBeOpened(context)) {
                return
            }

            // Uses the default pagination delay.
            openMe(context, welcomeOnBoardingParams, pagerOnBoardingParamsList)
        }

        /**
         * Open the onBoarding activity.
         *
         * @param paginationDelay The delay between 2 auto pagination in millis.
         */
        fun openMe(context: Context, welcomeOnBoardingParams: EasyOnBoardingParams, pagerOnBoardingParamsList: ArrayList<EasyOnBoardingParams>, paginationDelay: Long = DEFAULT_PAGINATION_DELAY) {
            context.startActivity(getLaunchingIntent(context, welcomeOnBoardingParams, pagerOnBoardingParamsList, paginationDelay))
        }

        /**
         * Return the intent allowing to launch the OnBoarding
         *
         * @param paginationDelay The delay between 2 auto pagination in millis.
         */
        fun getLaunchingIntent(context: Context, welcomeOnBoardingParams: EasyOnBoardingParams, pagerOnBoardingParamsList: ArrayList<EasyOnBoardingParams>, paginationDelay: Long = DEFAULT_PAGINATION_DELAY): Intent {
            // Always targets this class, even when openMe is called for a subclass.
            val i = Intent(context, EasyOnBoardingActivity::class.java)
            i.putExtra(WELCOME_ONBOARDING_ARGS, welcomeOnBoardingParams)
            i.putParcelableArrayListExtra(PAGER_ONBOARDING_ARGS, pagerOnBoardingParamsList)
            i.putExtra(PAGINATION_DELAY_ARGS, paginationDelay)
            return i
        }

        /**
         * Knows the onBoarding was already seen.
         */
        fun isOnBoardingSeen(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_ONBOARDING_SEEN, false)
        }

        /**
         * Knows if the onBoarding can be opened.
         * The onBoarding can be opened if the user never see it and if it's on the first app launch.
         */
        fun canBeOpened(context: Context): Boolean {
            // isFirstLaunch is not consulted once the onboarding has been seen.
            return !isOnBoardingSeen(context) && context.isFirstLaunch
        }

        //==============================================================================================
        // regionANALYTICS
        //==============================================================================================
        internal fun tagClose() {
            TagManager.ga().event(Category.CRM, "Onboarding").label("Close_Onboarding").tag()
            TagManager.loca().event("Close_Onboarding").tag()
        }

        // endregion
    }

}
