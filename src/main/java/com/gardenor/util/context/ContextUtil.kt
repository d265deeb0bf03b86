/*
 * Extension helpers that find the Activity behind a Context by unwrapping ContextWrapper layers,
 * and list the package names of the activities that getOpeningActivities returns for ACTION_SENDTO
 * intents with SMS or mail URIs.
 */
@file:JvmName("ContextUtil")

package com.gardenor.util.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.gardenor.util.application.getOpeningActivities

fun Context?.toActivity(): Activity? {
    if (this is Activity) return this
    // Recurses into baseContext until an Activity turns up; the self-check stops a wrapper whose
    // base is itself from looping forever, and a null receiver fails both checks and returns null.
    if (this is ContextWrapper && baseContext != this) return baseContext.toActivity()
    return null
}

fun Context?.scanForActivity(): AppCompatActivity? = toAppCompatActivity()

fun Context?.toAppCompatActivity(): AppCompatActivity? {
    if (this is AppCompatActivity) return this
    if (this is ContextWrapper && baseContext != this) return baseContext.toAppCompatActivity()
    return null
}

fun Context.getSmsPackages() = getOpeningActivities(Intent(Intent.ACTION_SENDTO).setData(Uri.parse("sms:"))).map { it.activityInfo.packageName }

fun Context.getMailPackages() = getOpeningActivities(Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + Uri.encode("test@example.com") + "?subject=test&body=test"))).map { it.activityInfo.packageName }
