/*
 * Runs an onboarding card click: when an event name is set it tags the click, then starts the link
 * as an ACTION_VIEW intent and the stored intent, each only if present, and finishes the hosting
 * activity only when asked and the context resolves to a usable activity.
 */
package com.gardenor.core.onboarding

import android.content.Intent
import android.view.View
import com.gardenor.analytics.TagManager
import com.gardenor.analytics.ga.Category
import com.gardenor.core.base.activities.EasyBaseActivity
import com.gardenor.util.context.toAppCompatActivity

class EasyCardOnBoardingClickListener(
        var clickParams: EasyCardOnBoardingClickParams,
        var eventName: String?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        eventName?.let {
            tagClick(it)
        }

        clickParams.link?.let {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, it))
        }

        clickParams.intent?.let {
            view.context.startActivity(it)
        }

        val activity = view.context.toAppCompatActivity()
        if (clickParams.closeActivity && EasyBaseActivity.isActivityExploitable(activity) && activity != null) {
            activity.finish()
        }
    }

    companion object {
        /**
         * Tags one click twice: a Google Analytics CRM event labelled with the event name, and a
         * fixed Clic_Button event.
         */
        fun tagClick(eventName: String) {
            // Google Analytics
            TagManager.ga()
                    .event(Category.CRM, "Onboarding")
                    .label(eventName)
                    .tag()

            TagManager.loca()
                    .event("Clic_Button")
                    .tag()
        }
    }
}
