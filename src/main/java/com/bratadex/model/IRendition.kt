/*
 * One rendition of a media: its code and a URL, possibly null.
 */
package com.bratadex.model

interface IRendition {
    val code: Long
    val href: String?
}
