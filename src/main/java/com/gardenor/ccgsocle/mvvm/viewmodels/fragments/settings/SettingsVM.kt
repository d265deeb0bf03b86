/*
 * Supplies the settings screen's text and switch states: the app name and version, the Batch
 * installation ID, and the alert toggles. Each toggle writes straight to UserPreferences through
 * the context of the view that changed. Package info is read once, at construction, from the given
 * context, and the version text reuses it afterwards.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CompoundButton
import com.batch.android.Batch
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class SettingsVM(context: Context) : BaseViewModel() {

    /**
     * The special-events switch stores its new state immediately, using the context of the button
     * that changed.
     */
    val mOnCheckChangeListenerEvent: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> UserPreferences.setAlertSpecialEvents(buttonView.context, isChecked) }

    /**
     * Read once here, so getVersionText needs no package lookup on each call.
     */
    private val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getBatchInstallId(): String {
        // Returns the installation ID that the Batch SDK assigns to this install.
        return Batch.User.getInstallationID()
    }

    @SuppressLint("StringFormatInvalid")
    fun getAppNameText(context: Context): String {
        // The app's name is inserted into the rights text.
        return context.getString(R.string.settings_rights, context.getString(R.string.app_name))
    }

    fun getVersionText(context: Context): String {
        return context.getString(R.string.version, packageInfo.versionName)
    }

    /**
     * The stored preference sets the switch's initial state.
     */
    fun isAlertBeginningShowtimeActivated(context: Context): Boolean {
        return UserPreferences.isAlertBeginingShowtime(context)
    }

    fun isAlertMovieOutActivated(context: Context): Boolean {
        return UserPreferences.isAlertMovieOut(context)
    }

    /**
     * The handler takes the changed view so it can reach a context for the preference write.
     */
    fun onShowtimeCheckChange(view: View, checked: Boolean) {
        UserPreferences.setAlertBeginingShowtime(view.context, checked)
    }

    fun onMovieReleaseCheckChange(view: View, checked: Boolean) {
        UserPreferences.setAlertMovieOut(view.context, checked)
    }

    fun technicalInformationVisibility(): Int {
        // Always GONE, so the technical information block never shows.
        return View.GONE
    }

}
