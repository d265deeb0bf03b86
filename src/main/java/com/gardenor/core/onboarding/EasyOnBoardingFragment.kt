/*
 * Shows one onboarding page: onCreate reads an EasyOnBoardingParams parcel from the arguments, and
 * onCreateView uses it to load the Lottie animation, style the two captions and the button, and
 * attach a click handler. The menu adds a skip item that, when shown, tags the close and finishes
 * the host activity. A host pager is expected to call onSelected and onUnselected as pages change,
 * which plays or pauses the animation and sends screen tags. Params are lateinit, so onCreate must
 * run before the view or menu is built.
 */
package com.gardenor.core.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.gardenor.analytics.TagManager
import com.gardenor.core.R
import com.gardenor.core.base.activities.EasyBaseActivity
import com.gardenor.core.base.fragments.EasyBaseFragment
import com.gardenor.core.views.textview.EasyTextUiView

open class EasyOnBoardingFragment : EasyBaseFragment() {

    /**
     * Assigned in onCreate and read by onCreateView and onCreateOptionsMenu, which therefore must
     * come after it.
     */
    protected lateinit var easyOnBoardingParams: EasyOnBoardingParams

    protected lateinit var lottieAnimationView: LottieAnimationView
    protected lateinit var firstCaptionTextView: TextView
    protected lateinit var secondCaptionTextView: TextView
    protected lateinit var button: Button

    /**
     * Hold the values last passed to onSelected and stay 0 until it is called.
     */
    protected var fragmentIndex = 0
    protected var pagerSize = 0

    companion object {

        const val EASY_ONBOARDING_ARGS = "EASY_ONBOARDING_ARGS"

        /**
         * Packs the params into the arguments bundle under EASY_ONBOARDING_ARGS, the key that
         * onCreate reads back.
         */
        fun newInstance(easyOnBoardingParams: EasyOnBoardingParams): EasyOnBoardingFragment {
            val fragment = EasyOnBoardingFragment()
            val args = Bundle()
            fragment.appendOnBoardingArgs(args, easyOnBoardingParams)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key fall back to default-constructed params instead of
        // throwing.
        easyOnBoardingParams = arguments?.getParcelable(EASY_ONBOARDING_ARGS) ?: EasyOnBoardingParams()

        // Without this, onCreateOptionsMenu would not be called and the skip item would never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.easy_onboarding_fragment, container, false)

        lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.easy_onboarding_lottie)!!
        lottieAnimationView.setAnimation(easyOnBoardingParams.lottieFileName)
        firstCaptionTextView = view.findViewById<TextView>(R.id.easy_onboarding_first_caption)!!
        secondCaptionTextView = view.findViewById<TextView>(R.id.easy_onboarding_second_caption)!!

        EasyTextUiView.applyParams(firstCaptionTextView, easyOnBoardingParams.firstCaptionParams)
        EasyTextUiView.applyParams(secondCaptionTextView, easyOnBoardingParams.secondCaptionParams)

        button = view.findViewById<Button>(R.id.easy_onboarding_button)!!
        EasyTextUiView.applyParams(button, easyOnBoardingParams.buttonParams)
        // The listener is attached only when a click is configured, and it receives "Clic_Button"
        // as its label.
        easyOnBoardingParams.buttonClick?.let { easyCardOnBoardingClick ->
            button.setOnClickListener(
                EasyCardOnBoardingClickListener(easyCardOnBoardingClick, "Clic_Button")
            )
        }

        return view
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.easy_onboarding, menu)
        val item = menu.findItem(R.id.easy_onboarding_menu_skip_id)
        // The skip item is hidden unless showSkipOptionMenu is true.
        item.isVisible = easyOnBoardingParams.showSkipOptionMenu


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.easy_onboarding_menu_skip_id -> {
                // Skip only tags the close and finishes when the activity check passes; otherwise
                // nothing happens.
                if (EasyBaseActivity.isActivityExploitable(activity)) {
                    EasyOnBoardingActivity.tagClose()
                    activity?.finish()
                }
            }
        }

        // The super result is returned even after handling skip, so this method does not report
        // the item as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onSelected(fragmentIndex: Int, pagerSize: Int) {
        this.fragmentIndex = fragmentIndex
        this.pagerSize = pagerSize
        playAnimation()
        // Tag
        val fragmentIndexPageView = fragmentIndex + 1
        val tagIndex = String.format("%02d", fragmentIndexPageView)
        val screenName = String.format("Onboarding_%s", tagIndex)
        TagManager.ga().screen(screenName).tag()
        TagManager.loca().tagScreen(screenName)
    }

    fun onUnselected() {
        stopAnimation()
    }

    fun playAnimation() {
        // onSelected can arrive before onCreateView assigns the view, in which case only the tags
        // are sent.
        if (::lottieAnimationView.isInitialized) {
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
        }
    }

    fun stopAnimation() {
        if (::lottieAnimationView.isInitialized) {
            // INVISIBLE keeps the animation's layout space, so the captions and button do not
            // shift between pages.
            lottieAnimationView.visibility = View.INVISIBLE
            lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * Writes the params into the given bundle and returns that same bundle, so the call can be
     * chained.
     */
    protected fun appendOnBoardingArgs(bundleEasyOnBoardingParams: Bundle,
                                       easyOnBoardingParams: EasyOnBoardingParams): Bundle {
        bundleEasyOnBoardingParams.putParcelable(EASY_ONBOARDING_ARGS, easyOnBoardingParams)
        return bundleEasyOnBoardingParams
    }
}
