/*
 * Shows a retry or cancel error dialog for sites errors and passes the user's choice to a view
 * model shared with the host activity. getInstance fills the arguments with the title, message,
 * button labels and style. onCreateDialog fetches the view model and registers this fragment as
 * its own button listener. Each button dismisses the dialog and then calls the view model.
 */
package com.gardenor.ccgsocle.fragments.errors

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.errors.SiteApiErrorDialogVM

class SitesApiErrorDialog : OrientableDialogFragment(), OrientableDialogFragment.OrientableDialogButtonListener {

    lateinit var viewModel :SiteApiErrorDialogVM


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view model is scoped to the activity, so the activity and its other fragments get
        // the same SiteApiErrorDialogVM. activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SiteApiErrorDialogVM::class.java)
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set only after super has built the dialog.
        setOrientableDialogButtonListener(this)
        return dialog
    }

    override fun onDialogPositiveButtonClicked(dialog: DialogInterface?) {
        // Both handlers dismiss the dialog before telling the view model.
        dismiss()
        viewModel.onClickRetry()
    }

    override fun onDialogNegativeButtonClicked(dialog: DialogInterface?) {
        dismiss()
        viewModel.onClickCancel()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): SitesApiErrorDialog {
            // The texts are resolved from the given context now and stored as plain strings in the
            // arguments, which are kept when the fragment is recreated.
            val apiErrorDialog = SitesApiErrorDialog()
            val args = Bundle()
            args.putString("title", context.getString(R.string.error_dialog_title))
            args.putString("message", context.getString(R.string.sites_error_message))
            args.putString("positive_button", context.getString(R.string.retry))
            args.putString("negative_button", context.getString(R.string.cancel))
            args.putInt("style", R.style.DialogStyle)
            apiErrorDialog.arguments = args
            return apiErrorDialog
        }
    }
}
