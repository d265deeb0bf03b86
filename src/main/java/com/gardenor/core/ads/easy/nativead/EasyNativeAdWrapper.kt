/*
 * Binds a native ad's text and image values onto the views a provider supplies, then gives the
 * filled root view to a delegate. Subclasses supply the ad's strings, the cover type, the provider
 * and the delegate. bindAdView skips any view the provider returns as null, hides any view whose
 * value is null or empty, and loads image URLs with Glide. The delegate also handles clicks on the
 * root view and receives the hit and destroy calls forwarded by the wrapper.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.MediaView

abstract class EasyNativeAdWrapper<AdType, ViewProvider : EasyNativeAdViewProvider>(
        val context: Context,
        val ad: AdType
) {

    abstract val adViewWrapperDelegate: Delegate<AdType, ViewProvider, *>

    abstract val sponsorMention: String?
    abstract val title: String?
    abstract val subtitle: String?
    abstract val description: String?
    abstract val coverUrl: String?
    abstract val logoUrl: String?
    abstract val callToAction: String?

    @get:Companion.CoverType
    protected open val coverType: Int = MEDIA

    /**
     * Subclasses set this in a property initializer, so it is ready by the time bindAdView runs.
     */
    abstract var adViewProvider: ViewProvider

    /**
     * Can be called more than once. Each call rebinds every view and detaches the root from any
     * previous parent before it is wrapped again.
     */
    fun bindAdView(): View {

        adViewProvider.sponsorMention?.let { bindSponsorMention(it, sponsorMention) }
        adViewProvider.title?.let { bindTitle(it, title) }
        adViewProvider.subtitle?.let { bindSubtitle(it, subtitle) }
        // Always call bindCover to manage media view visibility
        bindCover(adViewProvider.cover, adViewProvider.media, coverUrl, coverType)
        adViewProvider.logo?.let { bindLogo(it, logoUrl) }
        adViewProvider.description?.let { bindDescription(it, description) }
        adViewProvider.callToAction?.let { bindCallToAction(it, callToAction) }

        // The root forwards taps to Delegate.onClick, except where a child view handles the tap
        // itself.
        adViewProvider.view.setOnClickListener(adViewWrapperDelegate)

        // Android's addView throws if the child already has a parent, so the root is detached
        // first, when its parent is a ViewManager.
        cleanupView(adViewProvider.view)
        return adViewWrapperDelegate.wrapView(adViewProvider.view)
    }

    open fun bindSponsorMention(textView: TextView, sponsorMention: String?) {
        bindTextView(textView, sponsorMention)
    }

    open fun bindTitle(textView: TextView, title: String?) {
        bindTextView(textView, title)
    }

    open fun bindSubtitle(textView: TextView, subtitle: String?) {
        bindTextView(textView, subtitle)
    }

    /**
     * Example: with IMAGE and a URL, the cover image loads and the media view is hidden. With
     * MEDIA, the cover gets a null URL and is hidden while the media view is shown. With NONE,
     * both are hidden.
     */
    open fun bindCover(imageView: ImageView?, mediaView: MediaView?, coverUrl: String?, @Companion.CoverType coverType: Int) {
        bindImageView(imageView, if (coverType == IMAGE) coverUrl else null)
        mediaView?.let { setVisible(it, coverType == MEDIA) }
    }

    open fun bindLogo(imageView: ImageView, logoUrl: String?) {
        bindImageView(imageView, logoUrl)
    }

    open fun bindDescription(textView: TextView, description: String?) {
        bindTextView(textView, description)
    }

    open fun bindCallToAction(textView: TextView, callToAction: String?) {
        bindTextView(textView, callToAction)
    }

    protected fun bindTextView(textView: TextView, text: String?) {
        // Null and "" both count as empty, so an absent value hides the view rather than showing
        // blank text.
        if (TextUtils.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    /**
     * The image view may be null, as for the cover. With a non-empty URL and no view, nothing
     * happens.
     */
    protected fun bindImageView(imageView: ImageView?, url: String?) {
        if (TextUtils.isEmpty(url)) {
            imageView?.visibility = View.GONE
        } else {
            imageView?.let {
                it.visibility = View.VISIBLE
                Glide.with(context).load(url).into(it)
            }
        }
    }

    private fun cleanupView(adView: View) {
        (adView.parent as? ViewManager)?.removeView(adView)
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hit() {
        adViewWrapperDelegate.hit()
    }

    fun destroy() {
        adViewWrapperDelegate.destroy()
    }

    /**
     * Receives root clicks, decides the view that bindAdView returns, and holds the wrapper it
     * serves.
     */
    abstract class Delegate<AdType, ViewProvider : EasyNativeAdViewProvider, Wrapper : EasyNativeAdWrapper<AdType, ViewProvider>>(
            val wrapper: Wrapper
    ) : View.OnClickListener {

        abstract fun hit()
        abstract fun destroy()

        /**
         * By default the root is returned as is, so the caller gets the provider's own view.
         */
        open fun wrapView(adView: View): View {
            return adView
        }
    }

    companion object {
        /**
         * Neither IMAGE nor MEDIA, so bindCover hides both the cover image and the media view.
         */
        const val NONE = -1
        const val IMAGE = 0
        const val MEDIA = 1

        @Retention(AnnotationRetention.RUNTIME)
        annotation class CoverType
    }
}
