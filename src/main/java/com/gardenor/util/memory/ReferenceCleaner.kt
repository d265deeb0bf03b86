package com.gardenor.util.memory

import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.gardenor.util.primitives.getCachedField
import com.gardenor.util.primitives.getCachedMethod

/**
 * Fix for the InputMethodManager leak (API 15 to 27): the manager keeps the last served view in
 * mServedView after its window is gone, and with it the activity.
 *
 * When a window loses focus (no new focused view), this waits for the view that had it to be
 * detached, then ends the manager's input connection if the view it serves is no longer attached,
 * which drops the references to it.
 */
internal class ReferenceCleaner(private val inputMethodManager: InputMethodManager) :
    ViewTreeObserver.OnGlobalFocusChangeListener, View.OnAttachStateChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Focus moved inside a live window: the manager serves the new view, nothing to clean
        if (newFocus != null) return
        oldFocus?.addOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        // The view still has its window token during this callback: the check runs once the
        // detach is over.
        Looper.myQueue().addIdleHandler { clearServedView(); false }
    }

    private fun clearServedView() {
        try {
            val managerClass = InputMethodManager::class.java
            // The manager guards its served views with its handler mH
            val lock = managerClass.getCachedField("mH")?.get(inputMethodManager) ?: return
            synchronized(lock) {
                val servedView = managerClass.getCachedField("mServedView")?.get(inputMethodManager) as? View
                if (servedView != null && servedView.windowToken == null) {
                    // finishInputLocked clears mServedView and mNextServedView
                    managerClass.getCachedMethod("finishInputLocked")?.invoke(inputMethodManager)
                }
            }
        } catch (e: Exception) {
            LeakFixException(e)
        }
    }
}
