package com.gardenor.core.fcm

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.firebase.messaging.RemoteMessage
import com.gardenor.core.application.managers.EasyApplicationStateManager
import com.gardenor.core.splash.activities.EasySplashActivity
import com.gardenor.util.view.findViews
import com.gardenor.util.view.longSnackbar

abstract class EasySnackbarMessagingService : EasyMessagingService() {

    private val currentActivity: Activity?
        get() {
            val applicationStateManager = EasyApplicationStateManager.get(this)

            // Only a non-splash activity whose window is active can show the snackbar
            return applicationStateManager.lastActivity.takeUnless {
                // A null last activity also fails the window check, so the getter then returns
                // null.
                it is EasySplashActivity || it?.window?.isActive != true
            }
        }

    /**
     * Only data messages can become a snackbar, and only while an eligible activity exists;
     * anything else goes to the parent handling.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        if (!message.data.isNullOrEmpty()) {
            currentActivity?.let { currentActivity ->
                trackNotificationReceived(message.data)

                // The view lookup and the snackbar must run on the UI thread, and this callback
                // gives no guarantee of being on it.
                currentActivity.runOnUiThread {
                    currentActivity.findViewById<View>(android.R.id.content)?.let {
                        // The snackbar anchors to the first CoordinatorLayout under the content
                        // view. With none, nothing is shown.
                        it.findViews(CoordinatorLayout::class.java).firstOrNull()?.let { viewParent ->
                            currentActivity.sendSnackbar(viewParent, message.data)
                        }
                    }
                }
                // Once an eligible activity exists, this skips the parent handling, whether or not
                // a snackbar appears.
                return
            }
        }

        super.onMessageReceived(message)
    }

    /**
     * Send a SnackBar when application is in foreground.
     *
     * The receiver is the current activity to bind the snackbar.
     *
     * @param anchorView The view use to anchor the snackbar.
     * @param data       The data containing the payload and options to be displayed.
     */
    protected open fun Activity.sendSnackbar(anchorView: View, data: Map<String, String>) {
        data.toPushInfo().let { pushInfo ->
            val title = pushInfo.title
            if (title?.isNotEmpty() == true && pushInfo.link?.isNotEmpty() == true) {
                createSnackbarIntent(pushInfo.link)?.let { intent ->
                    // longSnackbar shows the snackbar with its open action.
                    longSnackbar(anchorView, title, getString(snackbarOpenTitleResId)) {
                        trackNotificationOpened(intent)

                        this@sendSnackbar.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Creates and returns a new intent to open on link click.
     */
    protected abstract fun createSnackbarIntent(link: String?): Intent?

    @get:StringRes
    protected abstract val snackbarOpenTitleResId: Int

    /** Tag the foreground notification opening.  */
    protected abstract fun trackNotificationOpened(intent: Intent)
}
