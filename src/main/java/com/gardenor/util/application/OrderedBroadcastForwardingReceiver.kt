/*
 * Receives a wrapper broadcast and sends the Intent carried in its extra again as an ordered
 * broadcast from the receiving Context.
 */
package com.gardenor.util.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OrderedBroadcastForwardingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, and wrappers without an Intent extra, are ignored. The null permission
        // lets any receiver get the forwarded broadcast.
        if (ACTION_FORWARD_INTENT == intent.action) {
            (intent.getParcelableExtra(EXTRA_FORWARDED_INTENT) as Intent?)?.let { forwardedIntent ->
                context.sendOrderedBroadcast(forwardedIntent, null)
            }
        }
    }

    companion object {
        const val ACTION_FORWARD_INTENT = "com.gardenor.util.ACTION_FORWARD_INTENT"
        const val EXTRA_FORWARDED_INTENT = "com.gardenor.util.EXTRA_FORWARDED_INTENT"
    }
}
