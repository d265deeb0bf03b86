/*
 * Derives display values for a nullable movie's certificate and ban tag: visibility codes, a
 * caption, a ban picture URL, a rating drawable and a spoken description. visibilityBan and banImg
 * are fixed at construction, while visibility and text are recomputed from mMovie on each read.
 * The drawable and voice methods match the certificate case-insensitively against six codes and
 * fall back to null or a no-information string.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie

import android.content.Context
import android.graphics.drawable.Drawable

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class MovieCertificateVM(private val mMovie: IMovie?) : BaseViewModel() {

    private val listTagBan: List<String> = listOf("PUBL-12", "PUBL-16", "PUBL-18", "PUBL-TOUS")
    val visibilityBan: Int?

    init {
        // Null for a null movie; otherwise 8 when the tag list is null or empty, and 0 when any
        // tag exists, whatever its key.
        visibilityBan = mMovie?.let { it.movieTags.isNullOrEmpty() }?.let {
            if (it)
                8
            else
                0
        }
    }

    val visibility: Int
        get() = mMovie?.let {
            if (it.certificate.isNullOrEmpty() && it.warning.isNullOrEmpty())
                8
            else
                0
        } ?: 8

    val banImg: String? = mMovie?.movieTags?.let {
        val movieAmenity = it.firstOrNull { amenity -> listTagBan.contains(amenity.key) }
        // Empty string when no tag key is in listTagBan; null only when the movie or its tag list
        // is null.
        if (movieAmenity != null) movieAmenity.pictoUrl else ""
    }

    val text: String?
        get() = mMovie?.let {
            // The warning wins over the certificate when both are set.
            if (it.warning.isNullOrEmpty())
                it.certificate
            else
                it.warning
        }

    fun getCertificateImg(context: Context): Drawable? {
        return mMovie?.let {
            // For example "PG13" lowercases to "pg13" and picks rated_pg_13, while "PG-13" matches
            // nothing and gives null.
            val id = when (it.certificate?.lowercase()) {
                "nr" -> R.drawable.not_rated
                "r" -> R.drawable.rated_r
                "nc17" -> R.drawable.rated_nc_17
                "pg13" -> R.drawable.rated_pg_13
                "pg" -> R.drawable.rated_pg
                "g" -> R.drawable.rated_g
                else -> 0
            }
            if (id != 0) return context.resources.getDrawable(id)
            null
        }
    }

    fun getCertificatVoice(context: Context): String {
        return mMovie?.let {
            val voice = when (it.certificate?.lowercase()) {
                "nr" -> context.getString(R.string.not_rated)
                "r" -> context.getString(R.string.rated_r)
                "nc17" -> context.getString(R.string.rated_nc_17)
                "pg13" -> context.getString(R.string.rated_pg_13)
                "pg" -> context.getString(R.string.rated_pg)
                "g" -> context.getString(R.string.rated_g)
                else -> ""
            }
            if (voice.isEmpty()) return context.getString(R.string.no_available_informations)
            voice
        } ?: context.getString(R.string.no_available_informations)
    }
}
