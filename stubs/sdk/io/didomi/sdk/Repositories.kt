// Stand-in for the Didomi consent SDK core types (parameters, context helper, vendors, consent).
// No consent notice service: the consent is given by default to every vendor, and the consent
// token (all vendors on or off, as the user chose in the preferences dialog) is kept in the shared
// preferences.
package io.didomi.sdk

import android.content.Context
import android.content.SharedPreferences
import io.didomi.sdk.TCF.TCFRepository
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.resources.LanguagesHelper
import org.json.JSONArray
import org.json.JSONObject

/** What the app gives the SDK when it starts it. */
class DidomiInitializeParameters @JvmOverloads constructor(
    val apiKey: String,
    val languageCode: String? = null
)

/** Gives the SDK the application's context and name. */
class ContextHelper(val context: Context, val parameters: DidomiInitializeParameters) {
    val applicationName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()
}

/** Vendors known to the SDK: the configuration has no vendor list here. */
class VendorRepository(
    private val configurationRepository: ConfigurationRepository,
    private val languagesHelper: LanguagesHelper
)

/** The user's consent, read from and written to the shared preferences. */
class ConsentRepository(
    private val sharedPreferences: SharedPreferences,
    private val vendorRepository: VendorRepository,
    private val configurationRepository: ConfigurationRepository,
    private val tcfRepository: TCFRepository,
    private val languagesHelper: LanguagesHelper
) {
    /** The stored consent token (JSON), or null while the user has none. */
    val consentToken: String?
        get() = sharedPreferences.getString(KEY_TOKEN, null)

    /**
     * Stores the default consent (every vendor enabled) when none is stored yet; true when it did.
     */
    fun createDefaultConsentIfMissing(): Boolean {
        if (consentToken != null) return false
        setConsentForAllVendors(true)
        return true
    }

    /** Stores the user's choice for every vendor at once: all enabled, or all turned off. */
    fun setConsentForAllVendors(enabled: Boolean) {
        val token = JSONObject()
            .put("created", System.currentTimeMillis())
            .put("all_vendors_disabled", !enabled)
            .put("disabled_vendors", JSONArray())
        sharedPreferences.edit().putString(KEY_TOKEN, token.toString()).apply()
    }

    /** True unless the stored token turns every vendor off or lists the vendor as turned off. */
    fun getUserConsentStatusForVendor(vendorId: String?): Boolean {
        val token = consentToken ?: return true
        val json = try {
            JSONObject(token)
        } catch (e: Exception) {
            return true
        }
        if (json.optBoolean("all_vendors_disabled")) return false
        val disabled = json.optJSONArray("disabled_vendors") ?: return true
        for (i in 0 until disabled.length()) {
            if (disabled.optString(i) == vendorId) return false
        }
        return true
    }

    private companion object {
        const val KEY_TOKEN = "didomi_consent_token"
    }
}
