/*
 * Holds optional UTM campaign values and joins the non-null ones into a query string that
 * launchPlayStore passes as the referrer.
 */
package com.gardenor.util.application

import java.net.URLEncoder

data class CampaignParameters @JvmOverloads constructor(
        private val source: String? = null,
        private val medium: String? = null,
        private val content: String? = null,
        private val campaign: String? = null
) {
	/**
	 * Example: source "app" and campaign "a b" give "utm_source=app&utm_campaign=a+b", and all
	 * nulls give an empty string.
	 */
	val params: String = listOf(
		"utm_source" to source,
		"utm_medium" to medium,
		"utm_content" to content,
		"utm_campaign" to campaign
	).filter {
		it.second != null
	}.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }

	fun toParams(): String = params
}
