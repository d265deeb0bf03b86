package com.gardenor.util.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A helper [Application.ActivityLifecycleCallbacks] implementation allowing to override only
 * some of the method of the class without having to override the remaining ones.
 * This avoids having to write lots of empty methods when the developer only wants to override some
 * of the method of the class
 */
abstract class DefaultLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Every callback is an empty no-op, so subclasses override only the events they need.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
