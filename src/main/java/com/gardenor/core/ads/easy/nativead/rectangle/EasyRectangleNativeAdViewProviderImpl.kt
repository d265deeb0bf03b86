/*
 * Inflates the rectangle native ad layout into this FrameLayout. It looks up the sponsor mention,
 * title, call-to-action, cover and media views by id on each access. Subtitle, description and
 * logo come from the interface defaults as null.
 */
package com.gardenor.core.ads.easy.nativead.rectangle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ImageView
import com.google.android.gms.ads.formats.MediaView
import com.gardenor.core.R

class EasyRectangleNativeAdViewProviderImpl : FrameLayout, EasyRectangleNativeAdViewProvider {

    override val sponsorMention: TextView?
        get() = findViewById(R.id.easy_text_sponsor_mention)

    override val title: TextView?
        get() = findViewById(R.id.easy_text_title)

    override val callToAction: TextView?
        get() = findViewById(R.id.easy_text_call_to_action)

    override val cover: ImageView?
        get() = findViewById(R.id.easy_img_cover)

    override val media: MediaView?
        get() = findViewById(R.id.easy_media_cover)

    /**
     * The frame itself is the root that bindAdView clicks, detaches and wraps.
     */
    override val view: EasyRectangleNativeAdViewProviderImpl
        get() = this

    /**
     * Attaching to this frame makes the layout's views its children, so the id lookups find them.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.easy_rectangle_native_ad_view, this, true)
    }

    /**
     * Used for XML inflation. It loads the same layout as the code constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.easy_rectangle_native_ad_view, this, true)
    }

}
