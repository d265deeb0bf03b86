package com.bratadex.model

/**
 * A video and its renditions (one URL each). The thumbnail's type is the implementation's.
 */
interface IMedia {
    val code: Long
    val title: String?
    val thumbnail: Any?
    val renditions: List<IRendition>?
}
