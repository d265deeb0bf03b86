package com.gardenor.util.resource

import androidx.annotation.IntDef

/**
 * Where an image is acquired from: [SOURCE_GALLERY] or [SOURCE_CAMERA].
 */
@IntDef(SOURCE_GALLERY, SOURCE_CAMERA)
@Retention(AnnotationRetention.SOURCE)
annotation class ImageSource
