/*
 * Dialog for editing the analytics log server host. The field starts with Logging's current host,
 * and OK both applies the typed text to Logging and stores it under ANALYTICS_SERVER in the
 * analytics preferences file.
 */
package com.gardenor.analytics.logging.ui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.gardenor.analytics.logging.Logging
import com.gardenor.util.application.stringPref

class ServerAddressDialogFragment : AppCompatDialogFragment() {

    companion object {
        const val PREF_FILE_NAME = "analytics"
        const val ANALYTICS_SERVER = "analyticsServer"
    }

    /**
     * Backed by stringPref with key ANALYTICS_SERVER, a null default and PREF_FILE_NAME as the
     * file, so assigning it writes the preference.
     */
    private var savedAddress: String? by stringPref(ANALYTICS_SERVER, null, PREF_FILE_NAME)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(context).apply {
            // A URI keyboard without suggestions keeps typed host text as entered.
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_URI or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setText(Logging.getHost())
        }

        return AlertDialog.Builder(requireContext())
            .setTitle("Adresse du serveur d'analytics")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Logging.setHost(input.text.toString())
                // The same text is saved so it is kept in preferences, not only set on Logging.
                savedAddress = input.text.toString()
                dismiss()
            }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
