/*
 * Inflates the inter-article native ad layout into this FrameLayout and exposes its child views
 * through the provider contract. Each accessor runs findViewById on every call instead of caching
 * the result. It returns null when the layout lacks that id, and bindAdView skips any view that
 * comes back null.
 */
package com.gardenor.core.ads.easy.nativead.interarticle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.gardenor.core.R

class EasyInterArticleNativeAdViewProviderImpl : FrameLayout, EasyInterArticleNativeAdViewProvider {

    override val sponsorMention: TextView?
        get() = findViewById(R.id.easy_text_sponsor_mention)

    override val title: TextView?
        get() = findViewById(R.id.easy_text_title)

    override val description: TextView?
        get() = findViewById(R.id.easy_text_description)

    override val callToAction: TextView?
        get() = findViewById(R.id.easy_text_call_to_action)

    override val cover: ImageView?
        get() = findViewById(R.id.easy_img_cover)

    override val media: MediaView?
        get() = findViewById(R.id.easy_media_cover)

    override val logo: ImageView?
        get() = findViewById(R.id.easy_native_ad_img_logo)

    /**
     * The frame itself is the root that gets the click listener, is detached from its parent and
     * is handed to the delegate.
     */
    override val view: EasyInterArticleNativeAdViewProviderImpl
        get() = this

    /**
     * Attaching to this frame makes the layout's views its children, so the id lookups above can
     * find them.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.easy_inter_article_native_ad_view, this, true)
    }

    /**
     * Used when the view is inflated from XML. It inflates the same layout so both paths expose
     * the same children.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.easy_inter_article_native_ad_view, this, true)
    }

}
