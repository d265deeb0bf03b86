package com.gardenor.core.onboarding

/**
 * The onboarding screen: a welcome page, then the pager.
 */
interface IEasyOnBoarding {
    fun displayWelcomeFragment()
    fun displayPagerFragment()
}
