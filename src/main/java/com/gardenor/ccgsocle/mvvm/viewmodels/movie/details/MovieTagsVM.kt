/*
 * Scans the movie's tag list once at construction to find the first warning tag and the first ban
 * tag, storing their positions in indexWarning and indexBan. The URL and label steps read tags
 * back by those positions, so the two visibility scans must run before them in the init block.
 * Every public value stays null when the tag list is null.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details

import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class MovieTagsVM(val movie: IMovie) : BaseViewModel() {

    private val listTagBan: List<String> = listOf("PUBL-12", "PUBL-16", "PUBL-18", "PUBL-TOUS")

    private val warningTag: String = "TP-AVERT"
    /**
     * -1 means no matching tag was found; only the init block sets these indexes.
     */
    private var indexWarning : Int = -1
    private var indexBan : Int = -1

    var warningVisibility :Int?
    var banVisibility :Int?
    var urlWarning : String? = null
    var urlBan : String? = null
    var warningLabel : String? = null

    init {
        warningVisibility = movie.movieTags?.let {
            val amenity = it.firstOrNull { it.key == warningTag }
            if(amenity != null) {
                indexWarning  = it.indexOf(amenity)
                0
            } else 8
        }


        banVisibility = movie.movieTags?.let {
            val amenity = it.firstOrNull { listTagBan.contains(it.key) }
            if(amenity!= null) {
                indexBan = it.indexOf(amenity)
                0
            }else 8
        }


        urlWarning = movie.movieTags?.let {
            if(indexWarning >= 0) {
                var url: String? = it[indexWarning].pictoUrl
                if(url != null && !url.contains("http"))
                    url  = "http:"+url
                return@let url
            } else ""
        }

        urlBan = movie.movieTags?.let {
            if(indexBan >= 0) {
                var url =it[indexBan].pictoUrl!!
                if(!url.contains("http") )
                    url  = "http:"+url
                url
            } else ""
        }
        warningLabel = movie.movieTags?.let {
            if(indexWarning>= 0)
            {
                "label : ${it[indexWarning].label}"
                it[indexWarning].label!!.trim()
            }
            else ""
        }
        }


}
