/*
 * Shows an order's ticket stub that can flip between a front fragment and a back (verso) fragment,
 * at full screen brightness. openMe can start it with a shared-element transition from a poster
 * view. onCreate adds the front fragment, and flipStub swaps in the verso fragment on the back
 * stack or pops it. hasVersoDisplayed mirrors that back-stack state, and onBackPressed flips back
 * to the front before leaving the screen.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.View
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.fragments.mytickets.OrderStubFragment
import com.gardenor.ccgsocle.fragments.mytickets.OrderVersoStubFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.base.activities.EasyBaseActivity

class CurrentOrderStubActivity : EasyBaseActivity() {

    protected var mOrder: IOrder? = null
    /**
     * True while the verso fragment is on the back stack. flipStub and onBackPressed depend on it
     * being accurate.
     */
    protected var hasVersoDisplayed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        mOrder = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_order_stub)

        // Only a fresh start adds the front fragment. After recreation the fragment manager
        // restores the fragments itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()

            ft.add(R.id.main_container, OrderStubFragment.getInstance(mOrder!!)).commit()
        } else {
            // The verso transaction is the only one added to the back stack, so any entry means
            // the verso was showing.
            hasVersoDisplayed = supportFragmentManager.backStackEntryCount > 0
        }

        // Fade is an API 21 class. System bar backgrounds and the content root are excluded, so
        // only the other views fade in and out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val fade = Fade()
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.content, true)
            window.enterTransition = fade
            window.exitTransition = fade
        }
    }

    override fun onResume() {
        super.onResume()
        val attrs = window.attributes
        attrs.screenBrightness = 1.0f
        window.attributes = attrs
    }

    /**
     * If the verso is showing, popping the back stack restores the front, played with the pop
     * animations (left_in, left_out). Otherwise the verso replaces the front and slides in with
     * right_in and right_out.
     */
    fun flipStub() {
        if (hasVersoDisplayed) {
            supportFragmentManager.popBackStack()
        } else {
            val versoFragment = OrderVersoStubFragment.getInstance(mOrder!!)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.right_in, R.animator.right_out, R.animator.left_in, R.animator.left_out)
                .replace(R.id.main_container, versoFragment)
                .addToBackStack("VERSO")
                .commit()
        }
        // The flag is flipped after either branch, so a second call undoes the first.
        hasVersoDisplayed = !hasVersoDisplayed
    }

    /**
     * The first back press only turns a shown verso back to the front. A second back press leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (hasVersoDisplayed)
            flipStub()
        else
            super.onBackPressed()
    }

    companion object {

        @JvmStatic
        fun openMe(context: Context, order: IOrder, poster: View?) {
            val intent = Intent(context, CurrentOrderStubActivity::class.java)
            BundleManager().attachOrder(order).into(intent)

            if (poster == null) {
                context.startActivity(intent)
            } else {
                // Scene transitions need API 21. When a poster is given, context must be an
                // Activity, or the cast throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The poster is shared under the name "ticket_background", which the target
                    // layout must use for the animation to match.
                    val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity, poster, "ticket_background")
                    context.startActivity(intent, options.toBundle())
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }
}
