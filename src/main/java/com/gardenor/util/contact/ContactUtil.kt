/*
 * Opens a chooser to email the given support address, with the body filled from a format string
 * with device model, SDK level, app version, locale and optional caller text.
 */
@file:JvmName("ContactUtil")

package com.gardenor.util.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import com.gardenor.util.R
import com.gardenor.util.application.versionCode
import com.gardenor.util.application.versionName
import java.util.Locale

@JvmOverloads
fun Context.sendSupportMail(address: String, subject: String, text: String? = null) {
    // Does nothing, and throws nothing, unless the address matches the platform email pattern and
    // the subject is not blank.
    if (address.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(address).matches() && subject.isNotBlank()) {
        val intent = Intent(Intent.ACTION_SENDTO)
                .setType("message/rfc822")
                .setData(Uri.parse("mailto:$address"))

        // The body uses the support_mail_body string with six arguments; a null text becomes an
        // empty string.
        startActivity(
            Intent.createChooser(
                intent
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        getString(
                            R.string.support_mail_body,
                            Build.MODEL,
                            Build.VERSION.SDK_INT,
                            "$versionName ($versionCode)",
                            Locale.getDefault().displayLanguage,
                            Locale.getDefault().displayCountry,
                            text ?: ""
                        )
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), getString(R.string.contact_us))
        )
    }
}
