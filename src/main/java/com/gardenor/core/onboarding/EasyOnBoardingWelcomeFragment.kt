/*
 * A single onboarding page that reuses its parent's layout, starts its animation as soon as the
 * view exists, and makes its button open the pager. A click is tagged first and does nothing more
 * if the activity is not usable. Otherwise, if the host implements IEasyOnBoarding, it is asked to
 * show the pager fragment.
 */
package com.gardenor.core.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardenor.core.base.activities.EasyBaseActivity

class EasyOnBoardingWelcomeFragment : EasyOnBoardingFragment(), View.OnClickListener {
    // region EasyOnBoardingFragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The button only exists after the parent has inflated the view, so the listener is
        // attached after the super call.
        button.setOnClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAnimation()
    }

    override fun onClick(view: View) {
        EasyCardOnBoardingClickListener.tagClick("Clic_Button")
        if (!EasyBaseActivity.isActivityExploitable(activity)) {
            return
        }
        // A host that does not implement IEasyOnBoarding makes the click do nothing beyond the
        // tag.
        if (activity is IEasyOnBoarding) {
            (activity as IEasyOnBoarding).displayPagerFragment()
        }
    }
    // endregion

    companion object {
        fun newInstance(easyOnBoardingParams: EasyOnBoardingParams): EasyOnBoardingWelcomeFragment {
            val fragment = EasyOnBoardingWelcomeFragment()
            val args = Bundle()
            // The parent fills the bundle with the page parameters before it becomes the
            // fragment's arguments.
            fragment.appendOnBoardingArgs(args, easyOnBoardingParams)
            fragment.arguments = args
            return fragment
        }
    }
}
