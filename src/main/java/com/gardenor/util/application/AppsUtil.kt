/*
 * Context helpers for querying and launching installed apps, opening Play Store listings, choosing
 * a cache directory and tracking how the app was started. Package lookups go through
 * PackageManager, and getPackageInfo feeds the version properties, isFirstInstall and appStart.
 * appStart caches its verdict in a process-wide variable and stores the current version code in
 * default shared preferences, so the first read in each process decides the result.
 */
@file:JvmName("AppsUtil")

package com.gardenor.util.application

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.EnvironmentCompat
import androidx.preference.PreferenceManager
import com.gardenor.util.compat.getAvailableSpace
import java.io.File

/**
 * Values returned by appStart; UNKNOWN also marks an unset cache and a missing stored version.
 */
const val UNKNOWN = -1
const val FIRST_TIME = 0
const val FIRST_TIME_VERSION = 1
const val NORMAL = 2

private const val LAST_APP_VERSION = "lastAppVersion"

/**
 * A NameNotFoundException means the package is not installed, so it maps to false.
 */
fun Context.isAppInstalled(packageName: String): Boolean = try {
	packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
} catch (e: PackageManager.NameNotFoundException) {
	false
}

/**
 * Returns false when the package has no launchable activity or starting it throws
 * ActivityNotFoundException.
 */
fun Context.launchApp(packageName: String): Boolean = try {
	packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
		startActivity(intent)
		true
	} ?: false
} catch (e: ActivityNotFoundException) {
	false
}

private val MARKET_URI = Uri.parse("market://details")
private val MARKET_WEB_URI = Uri.parse("https://play.google.com/store/apps/details")
private const val PACKAGE_NAME_PARAM = "id"
private const val REFERRER_PARAM = "referrer"

private fun Context.launchPlaystore(packageName: String, campaignParameters: CampaignParameters?, baseUri: Uri) {
	val uriBuilder = baseUri.buildUpon().appendQueryParameter(PACKAGE_NAME_PARAM, packageName)
	campaignParameters?.params?.let {
		uriBuilder.appendQueryParameter(REFERRER_PARAM, it)
	}
	val intent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
	startActivity(intent)
}

@JvmOverloads
fun Context.launchPlayStore(packageName: String, campaignParameters: CampaignParameters? = null) {
	// If no app handles the market scheme, retries with the Play Store web URL.
	try {
		launchPlaystore(packageName, campaignParameters, MARKET_URI)
	} catch (e: ActivityNotFoundException) {
		launchPlaystore(packageName, campaignParameters, MARKET_WEB_URI)
	}
}

fun Context.isAppRunning(packageName: String): Boolean = isCurrentApp(packageName)

fun Context.isCurrentApp(packageName: String): Boolean = getPackageName() == packageName

fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Context.canBeOpened(intent: Intent?): Boolean = getOpeningActivities(intent).isNotEmpty()

@Throws(PackageManager.NameNotFoundException::class)
fun Context.declaresPermission(permission: String): Boolean {
	val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

	val permissions = packageInfo?.requestedPermissions
	if (permissions != null) {
		for (perm in permissions)
			if (perm == permission)
				return true
	}
	return false
}

/**
 * Folds the mounted external cache dirs down to the one with the most free space; a dir whose
 * space can't be read scores Long.MIN_VALUE, and on a tie the earlier dir is kept.
 */
fun Context.findBestCacheDir(useInternalCache: Boolean = true): File? {
	// Mounted external cache dir with the most available space
	val bestDir = ContextCompat.getExternalCacheDirs(this)
		.asSequence()
		.filterNotNull()
		.filter { Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(it) }
		.fold(null as File?) { best, dir ->
			if (best == null) return@fold dir
			val bestSpace = try {
				best.getAvailableSpace()
			} catch (e: Exception) {
				Long.MIN_VALUE
			}

			val dirSpace = try {
				dir.getAvailableSpace()
			} catch (e: Exception) {
				Long.MIN_VALUE
			}

			if (bestSpace < dirSpace) dir else best
		}

	// With no mounted external dir, falls back to the internal cacheDir or returns null.
	return bestDir ?: if (useInternalCache) cacheDir else null
}

/**
 * Process-wide cache of the appStart result; it stays UNKNOWN until appStart is first read.
 */
private var APP_START = UNKNOWN

val Context.applicationName: String get() = applicationInfo.labelRes.let { getString(it) }

val Context.applicationVersionName get() = versionName

val Context.versionName: String? get() = getPackageInfo().versionName

val Context.applicationVersionCode get() = versionCode

val Context.versionCode get() = getPackageInfo().versionCode

val Context.longVersionCode get() = getPackageInfo().longVersionCode

/**
 * Returns the app start.
 * This may not give proper values if the app doesn't
 * update Android's versionCode when released.
 *
 * @see .APP_START
 * @see .FIRST_TIME
 * @see .FIRST_TIME_VERSION
 * @see .NORMAL
 */
val Context.appStart: Int
	get() {
		if (APP_START == UNKNOWN) {
			val prefs = PreferenceManager.getDefaultSharedPreferences(this)
			val lastAppVersionCode = prefs.getInt(LAST_APP_VERSION, UNKNOWN)
			val currentVersionCode = versionCode
			// Example: stored 5 and current 6 gives FIRST_TIME_VERSION, while stored 6 and current
			// 6 gives NORMAL. A missing stored value without a first install reads as -1, which is
			// below current, so it also gives FIRST_TIME_VERSION.
			APP_START = if (lastAppVersionCode == UNKNOWN && isFirstInstall) {
				FIRST_TIME // If app is installed but no last version saved.
			} else if (lastAppVersionCode < currentVersionCode) {
				FIRST_TIME_VERSION
			} else {
				NORMAL
			}
			// Saving the current code makes the next process start read NORMAL unless the version
			// code rises again.
			prefs.edit { putInt(LAST_APP_VERSION, currentVersionCode) }
		}
		return APP_START
	}

val Context.isFirstInstall: Boolean
	get() {
		try {
			val packageInfo = getPackageInfo()
			// Equal times mean the package has not been updated since it was installed.
			return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
		} catch (e: PackageManager.NameNotFoundException) {
			return false
		}
	}

/**
 * Returns whether this is the first app launch or not.
 * This may not give proper values if the app doesn't
 * update Android's versionCode when released.
 *
 * @see .appStart
 */
val Context.isFirstLaunch: Boolean get() = appStart == FIRST_TIME

/**
 * A null intent yields an empty list, so canBeOpened and isIntentAvailable return false.
 */
fun Context.getOpeningActivities(intent: Intent?): List<ResolveInfo> = intent
	?.let {
		packageManager.queryIntentActivities(intent,
			PackageManager.MATCH_DEFAULT_ONLY)
	}
	?: listOf()

fun Context.isIntentAvailable(intent: Intent?): Boolean = getOpeningActivities(intent).isNotEmpty()
