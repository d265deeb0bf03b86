package com.criteo.publisher.x

import android.content.SharedPreferences
import com.criteo.publisher.d0.p
import com.criteo.publisher.d0.r

/**
 * Provides the integration in use, detected or else read back from the shared preferences.
 */
open class c_2(
  private val sharedPreferences: SharedPreferences,
  private val integrationDetector: b_2
) {

  private val safeSharedPreferences = r(sharedPreferences)

  open fun b() = c().a()

  open fun a(integration: a) {
    sharedPreferences.edit().putString(PREF_CACHED_INTEGRATION, integration.name).apply()
  }

  /**
   * Returns the detected integration, else the cached one, else [a.FALLBACK].
   */
  open fun c(): a {
    return a()
      ?: run {
        // A missing key reads back as FALLBACK's name.
        val name = safeSharedPreferences.a(PREF_CACHED_INTEGRATION, a.FALLBACK.name)!!
        // A stored name matching no constant is reported and replaced by FALLBACK.
        try {
          a.valueOf(name)
        } catch (e: IllegalArgumentException) {
          p.a(e)
          a.FALLBACK
        }
      }
  }

  /**
   * Both integrations present resolves to FALLBACK, not null, so the cache is skipped; null only
   * when neither is detected.
   */
  private fun a(): a? {
    val isMopubPresent = integrationDetector.b()
    val isAdMobPresent = integrationDetector.a()
    return when {
      isMopubPresent && isAdMobPresent -> a.FALLBACK
      isMopubPresent -> a.MOPUB_MEDIATION
      isAdMobPresent -> a.ADMOB_MEDIATION
      else -> null
    }
  }

  private companion object {
    // Shared preferences keys
    const val PREF_CACHED_INTEGRATION = "CriteoCachedIntegration"
  }

}
