/*
 * Inflates the square inside native ad layout into itself and exposes its child views through the
 * provider interface. Both constructors attach the layout at once, so every getter can find its
 * view by id after construction. The title's vertical placement is switched through the container
 * that holds the title and description.
 */
package com.gardenor.core.ads.easy.nativead.square

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardenor.core.R

class EasySquareInsideNativeAdViewProviderImpl : FrameLayout, EasySquareInsideNativeAdViewProvider {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.easy_square_inside_native_ad_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.easy_square_inside_native_ad_view, this, true)
    }

    /**
     * Looked up once on first access and then cached, unlike the other getters, which search the
     * view tree on each call; the non-null assertion throws if the layout lacks this id.
     */
    val titleAndDescContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.easy_title_and_desc_container)!! }
    override val view: EasySquareInsideNativeAdViewProviderImpl
        get() = this
    override val sponsorMention: TextView?
        get() = findViewById(R.id.easy_text_sponsor_mention)
    override val title: TextView?
        get() = findViewById(R.id.easy_text_title)
    /**
     * Cover resolves the view with the easy_logo id, while logo, media and subtitle keep the
     * interface default of null.
     */
    override val cover: ImageView?
        get() = findViewById(R.id.easy_logo)
    override val description: TextView?
        get() = findViewById(R.id.easy_text_description)
    override val callToAction: TextView?
        get() = findViewById(R.id.easy_text_call_to_action)

    override fun centerTitle(center: Boolean) {
        // Vertical centering here is what the wrapper asks for when an ad has no description text.
        titleAndDescContainer.gravity = if (center) Gravity.CENTER_VERTICAL else Gravity.TOP
    }
}
