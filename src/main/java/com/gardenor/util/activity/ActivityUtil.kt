/*
 * Extension functions that build explicit Intents for a target Activity and launch them from an
 * Activity or Fragment. The target is given as a reified type parameter, a KClass or a ready
 * Intent. Every launcher passes the intent through intentActions and launches the Intent that
 * lambda returns. A null requestCode selects startActivity, and any other value selects
 * startActivityForResult with that code. The Activity launchers can then finish the caller.
 */
package com.gardenor.util.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Builds the intent without launching it. setData(null) leaves the intent with no data URI, and
 * the default empty Bundle adds no extras.
 */
inline fun <reified A : Activity> Context.intent(bundle: Bundle = Bundle(), data: Uri? = null) =
    Intent(this, A::class.java)
        .putExtras(bundle)
        .setData(data)

inline fun <reified A : Activity> Activity.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    clearTask: Boolean = false,
    finishAfterLaunch: Boolean = false,
    intentActions: Intent.() -> Intent = { this }
) {

    // Only this launcher offers clearTask. NEW_TASK together with CLEAR_TASK clears the existing
    // task, so the target starts as the root of a fresh task.
    val flags = if (clearTask) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else 0
    // intentActions runs after the extras and flags are set, so it can override them or return a
    // different Intent altogether.
    if (requestCode == null)
        startActivity(
            Intent(this, A::class.java).putExtras(bundle).addFlags(flags).let(intentActions),
            options
        )
    else
        startActivityForResult(
            Intent(this, A::class.java).putExtras(bundle).addFlags(flags).let(intentActions),
            requestCode,
            options
        )
    // finish() is called after the launch call returns, so the caller stays on the back stack only
    // when finishAfterLaunch is false.
    if (finishAfterLaunch) finish()


}


/**
 * requireContext() throws IllegalStateException if the fragment is not attached to a context.
 */
inline fun <reified A : Activity> Fragment.startActivity(
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    intentActions: Intent.() -> Intent = { this }
) {

    if (requestCode == null)
        startActivity(
            Intent(requireContext(), A::class.java).putExtras(bundle).let(intentActions),
            options
        )
    else
        startActivityForResult(
            Intent(requireContext(), A::class.java).putExtras(bundle).let(intentActions),
            requestCode,
            options
        )

}

/**
 * Same as the reified launcher, but the class is given at runtime and no task-clearing flags are
 * offered.
 */
fun <A : Activity > Activity.startActivity(
    clazz: KClass<out A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    finishAfterLaunch: Boolean = false,
    intentActions: Intent.() -> Intent = { this }
) {

    if (requestCode == null)
        startActivity(
            Intent(this, clazz.java).putExtras(bundle).let(intentActions),
            options
        )
    else
        startActivityForResult(
            Intent(this, clazz.java).putExtras(bundle).let(intentActions),
            requestCode,
            options
        )
    if (finishAfterLaunch) finish()


}

fun  <A : Activity> Fragment.startActivity(
    clazz: KClass<out A>,
    bundle: Bundle = Bundle(),
    options: Bundle? = null,
    requestCode: Int? = null,
    intentActions: Intent.() -> Intent = { this }
) {

    if (requestCode == null)
        startActivity(
            Intent(requireContext(), clazz.java).putExtras(bundle).let(intentActions),
            options
        )
    else
        startActivityForResult(
            Intent(requireContext(), clazz.java).putExtras(bundle).let(intentActions),
            requestCode,
            options
        )

}

/**
 * The given intent is used as is, apart from whatever intentActions changes.
 */
fun Activity.startActivity(
    intent: Intent,
    options: Bundle? = null,
    requestCode: Int? = null,
    finishAfterLaunch: Boolean = false,
    intentActions: Intent.() -> Intent = { this }
) {

    if (requestCode == null)
        startActivity(
            intent.let(intentActions),
            options
        )
    else
        startActivityForResult(
            intent.let(intentActions),
            requestCode,
            options
        )
    if (finishAfterLaunch) finish()


}

fun Fragment.startActivity(
    intent: Intent,
    options: Bundle? = null,
    requestCode: Int? = null,
    intentActions: Intent.() -> Intent = { this }
) {

    // Launched from the host activity; nothing happens when the fragment is detached
    if (requestCode == null)
        // Because the launch goes through the host activity, a result comes back to that
        // activity's onActivityResult, not the fragment's.
        activity?.startActivity(
            intent.let(intentActions),
            options
        )
    else
        activity?.startActivityForResult(
            intent.let(intentActions),
            requestCode,
            options
        )

}

/**
 * Runtime-class form of the reified builder, with no data URI parameter.
 */
fun Context.intent(clazz: KClass<out Activity>, bundle: Bundle = Bundle())
= Intent(this, clazz.java).putExtras(bundle)
