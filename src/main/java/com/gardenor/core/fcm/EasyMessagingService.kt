/*
 * Turns Firebase data messages into posted notifications, while subclasses supply the icons,
 * channel, sound and vibration flags, the open intent and tracking. onMessageReceived tracks and
 * then shows every message whose data map is not empty. sendNotification reads the payload into an
 * EasyPushInfo through the overridable keys. It builds the notification inside useTargets so that
 * targets are cleared afterwards, then posts it under one tag with the info's hash as its id. If
 * posting throws SecurityException, the same builder is posted again with vibration removed from
 * its defaults.
 */
package com.gardenor.core.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.CATEGORY_SOCIAL
import androidx.core.app.NotificationCompat.DEFAULT_LIGHTS
import androidx.core.app.NotificationCompat.DEFAULT_SOUND
import androidx.core.app.NotificationCompat.DEFAULT_VIBRATE
import androidx.core.app.NotificationCompat.PRIORITY_HIGH
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class EasyMessagingService : FirebaseMessagingService() {

    /**
     * These are the default payload keys, which subclasses can remap through the open key
     * properties below. NOTIF_TAG is the tag that every notification is posted with.
     */
    companion object {
        protected const val NOTIF_TAG = "push"
        protected const val TITLE = "ll_title"
        protected const val MESSAGE = "message"
        protected const val LINK = "ll_deep_link_url"
        protected const val IMAGE = "ll_attachment_url"
    }

    protected abstract val largeIconResId: Int
    protected abstract val smallIconResId: Int
    protected abstract val notificationChannelId: String
    protected abstract val notificationHasSound: Boolean
    protected abstract val notificationHasVibration: Boolean
    protected open val titleKey = TITLE
    protected open val messageKey = MESSAGE
    protected open val linkKey = LINK
    protected open val imageKey = IMAGE

    /**
     * Returning null posts the notification without a content intent.
     */
    protected abstract fun createOpenIntent(deeplink: String?, data: Map<String, String>?): Intent?
    protected abstract fun trackNotificationReceived(data: Map<String, String>?)

    /**
     * A message with an empty data map is neither tracked nor shown.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.isNotEmpty()) {
            trackNotificationReceived(message.data)
            sendNotification(message.data)
        }
    }

    protected open fun sendNotification(data: Map<String, String>) {
        val info = data.toPushInfo()
        // A payload without the title key produces no notification, although it has already been
        // tracked.
        if (info.title != null) {
            useTargets(this) { targets ->
                var notifComp = NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(smallIconResId)
                    .setPriority(PRIORITY_HIGH)
                    .setCategory(CATEGORY_SOCIAL)
                    .setAutoCancel(true)
                    .setContentTitle(info.title)
                    .setTicker(info.title)
                // Content text is set only for a non-empty message, so an empty or missing message
                // leaves the collapsed view showing the title only.
                if (info.message?.isNotEmpty() == true) {
                    notifComp = notifComp.setContentText(info.message)
                }
                notifComp = notifComp.setReminders(withoutVibration = false)
                // A null bitmap leaves the builder without a large icon.
                with(targets) { loadBitmapSync(largeIconResId) }?.let {
                    notifComp.setLargeIcon(it)
                }
                // BigPictureStyle is used only when imageUrl is non-empty and its bitmap loads.
                // Otherwise, including when a load returns null, the style falls back to
                // BigTextStyle with the message as its big text.
                val style = info.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    with(targets) { loadBitmapSync(imageUrl) }
                }?.let { bigPicture ->
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                        .setBigContentTitle(info.title)
                        // also, not apply: Style has a member apply(builder) that a lambda converts
                        // to.
                        .also { bigPictureStyle ->
                            info.message?.takeIf { it.isNotEmpty() }?.let {
                                bigPictureStyle.setSummaryText(info.message)
                            }
                        }
                } ?: NotificationCompat.BigTextStyle()
                    .bigText(info.message)
                    .setBigContentTitle(info.title)
                    .also { bigTextStyle -> info.message?.takeIf { it.isNotEmpty() }?.let { bigTextStyle.setSummaryText(info.message) } }
                notifComp = notifComp.setStyle(style)
                    .setContentIntent(info.toContentIntent(data))

                // The retry reuses the configured builder and only replaces its defaults. For
                // example, with sound and vibration both enabled, SOUND|LIGHTS|VIBRATE becomes
                // SOUND|LIGHTS.
                try {
                    notifyNotification(notifComp, info)
                } catch (e: SecurityException) {
                    notifComp = notifComp.setReminders(withoutVibration = true)
                    notifyNotification(notifComp, info)
                }
            }
        }
    }

    protected fun Map<String, String>.toPushInfo(): EasyPushInfo {
        return EasyPushInfo(this[titleKey], this[messageKey], this[linkKey], this[imageKey])
    }

    /**
     * Every push uses request code 0, so intents that are equal under Intent.filterEquals share
     * one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest data.
     */
    protected open fun EasyPushInfo.toContentIntent(data: Map<String, String>): PendingIntent? {
        return createOpenIntent(link, data)?.let {
            PendingIntent.getActivity(this@EasyMessagingService, 0, it, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        }
    }

    /**
     * Lights are always included. Sound is added when notificationHasSound is true, and vibration
     * when notificationHasVibration is true and withoutVibration is false. Example: sound false,
     * vibration true and withoutVibration false give LIGHTS|VIBRATE.
     */
    private fun NotificationCompat.Builder.setReminders(withoutVibration: Boolean): NotificationCompat.Builder {
        val defaults = if (notificationHasSound) DEFAULT_SOUND or DEFAULT_LIGHTS else DEFAULT_LIGHTS
        val newDefault = if (!withoutVibration && notificationHasVibration) defaults or DEFAULT_VIBRATE else defaults
        return setDefaults(newDefault)
    }

    /**
     * The id is the data class hash, which includes the creation timestamp, so two pushes with the
     * same fields normally get distinct ids and stack rather than replace each other. If no
     * NotificationManager is returned, nothing is posted.
     */
    private fun notifyNotification(notifComp: NotificationCompat.Builder, notif: EasyPushInfo) {
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.notify(
            NOTIF_TAG,
            notif.hashCode(),
            notifComp.build()
        )
    }

    /**
     * Targets are cleared once whether block returns or throws, and on failure the original
     * throwable is rethrown after clearing.
     */
    private inline fun <R> useTargets(context: Context, block: (Targets) -> R): R {
        val targets = Targets()
        val result = try {
            block(targets)
        } catch (e: Throwable) {
            // A failure while clearing must not hide the original error
            try {
                targets.clearTargets(context)
            } catch (e1: Throwable) {
            }
            throw e
        }
        targets.clearTargets(context)
        return result
    }
}
