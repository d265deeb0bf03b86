/*
 * Copies extras between an owned Bundle and a Bundle, Intent, Activity or Fragment: from merges
 * incoming keys into it, and into writes it out to a target.
 */
package com.gardenor.util.bundle

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

abstract class BaseBundleManager<T : BaseBundleManager<T>> {
    var bundle: Bundle = Bundle()
        internal set

    private fun getBundle(activity: Activity?) = activity?.let { getBundle(it.intent) }
    private fun getBundle(intent: Intent?) = intent?.extras
    private fun getBundle(fragment: Fragment?) = fragment?.arguments

    fun into(bundle: Bundle) = bundle.putAll(this.bundle)
    fun into(intent: Intent) {
        intent.putExtras(bundle)
    }
    fun into(activity: Activity) {
        activity.intent.putExtras(bundle)
    }
    fun into(fragment: Fragment) = run { fragment.arguments = bundle }

    @Suppress("UNCHECKED_CAST")
    fun from(bundle: Bundle?) = this.also { bundle?.let { this.bundle.putAll(it) } } as T
    fun from(intent: Intent) = from(getBundle(intent))
    fun from(activity: Activity) = from(getBundle(activity))
    fun from(fragment: Fragment) = from(getBundle(fragment))
}
