/*
 * Ticket-shaped card view with a drawn drop shadow. Construction inflates view_ticket into this
 * layout and insets the shaped foreground container by a fixed padding. It then sets
 * containerReady, so the addView overloads send later children into that foreground instead of
 * this layout. On each draw, generateShadow rebuilds an alpha bitmap from the foreground's outline
 * while isShadowDirty is set, and shows it in the shadow ImageView; size changes and shadow
 * property changes set that flag. Data binding sets the poster image and switches between the
 * normal and the accentuated shadow, animating radius, color and alpha.
 */
package com.gardenor.ccgsocle.views.ticket

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.gardenor.ccgsocle.R

class TicketLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shaped container that receives later children and supplies the outline the shadow is traced
     * from.
     */
    private val foreground: TicketShapedForeground
    private val shadowView: ImageView
    private val poster: ImageView
    private val gradient: View
    private val whiteForeground: View
    /**
     * Pixel inset applied to all four sides of the foreground and used again to offset the shadow
     * path, so the outline matches the inset foreground.
     */
    private val foregroundPadding: Int

    private var shadow: Bitmap? = null
    private var shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Current shadow parameters; setShadowProperties changes them at once or per animation frame,
     * and generateShadow reads them.
     */
    private var shadowRadius = context.resources.getDimension(R.dimen.shadow_default_radius)
    private var shadowOffset = context.resources.getDimension(R.dimen.shadow_default_x_translation)
    private var shadowAlpha = context.resources.getInteger(R.integer.shadow_default_alpha)
    private var shadowColor = ContextCompat.getColor(context, R.color.shadow_default_color)
    /**
     * Set by size changes and property changes; generateShadow clears it only after it has
     * actually redrawn the bitmap.
     */
    var isShadowDirty = true

    /**
     * Stays false while init inflates view_ticket, so those views attach to this layout itself
     * rather than to the foreground.
     */
    var containerReady = false

    init {

        foregroundPadding =  context.resources.getDimensionPixelSize(R.dimen.shadow_default_x_translation) + context.resources.getDimensionPixelSize(R.dimen.shadow_accentuaded_radius)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TicketLayout)
        // Inflation has to come before the findViewById calls below and while containerReady is
        // still false.
        LayoutInflater.from(context).inflate(R.layout.view_ticket, this)
        foreground = findViewById(R.id.fl_container)
        // The cast needs the foreground to sit directly in this ConstraintLayout; reassigning
        // layoutParams afterwards applies the new margins and ratio.
        with(foreground.layoutParams as LayoutParams) {
            setMargins(foregroundPadding, foregroundPadding, foregroundPadding, foregroundPadding)
            // styleable index 1: dimension ratio
            if (attributes.hasValue(1)) {
                dimensionRatio = attributes.getString(1)
            }
            foreground.layoutParams = this
        }
        with(foreground) {
            // styleable index 4: corner radius, index 0: cutout radius
            radius = attributes.getDimension(4, 0f)
            cutoutRadius = attributes.getDimension(0, 0f)
        }
        shadowView = findViewById(R.id.view_shadow)
        poster = findViewById(R.id.iv_poster)
        gradient = findViewById(R.id.gradient)
        whiteForeground = findViewById(R.id.white_foreground)
        with(foreground) {
            // styleable index 3: top gradient position, index 2: bottom gradient position
            setWhiteGradientPosition(attributes.getFloat(3, 0.5f), attributes.getFloat(2, 0.6f))
        }
        // From here on, children declared inside this view in XML are added after the constructor
        // and land in the foreground.
        containerReady = true
        // A ViewGroup with no background skips draw() by default; clearing the flag lets the
        // override below run and rebuild the shadow.
        setWillNotDraw(false)
        attributes.recycle()
    }
    /**
     * The shadow is rebuilt after the normal drawing pass and only while dirty, so most frames do
     * no bitmap work.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        generateShadow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        isShadowDirty = true
    }

    /**
     * Defaults read the current fields at call time, so an omitted argument keeps its present
     * value. With a null onFinish the values change at once. Otherwise an animator runs fraction 0
     * to 1 and interpolates from the values captured at start: radius 8 to 16 at fraction 0.5
     * gives 8 + 8 × 0.5 = 12, and alpha is truncated by toInt.
     */
    private fun setShadowProperties(radius:Float = shadowRadius,
                                    offset:Float = shadowOffset,
                                    color:Int = shadowColor,
                                    alpha:Int = shadowAlpha,
                                    onFinish: (() -> Unit)?) {

        if (onFinish == null) {
            shadowRadius = radius
            shadowOffset = offset
            shadowOffset = offset
            shadowColor = color
            shadowAlpha = alpha
            isShadowDirty = true

        } else {

            val initialRadius = shadowRadius
            val initialOffset = shadowOffset
            val initialColor = shadowColor
            val initialAlpha = shadowAlpha

            // Uses the animator's default duration and interpolator; onFinish runs from
            // onAnimationEnd.
            ObjectAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    shadowRadius = initialRadius + ((radius - initialRadius) * animatedFraction)
                    shadowOffset = initialOffset + ((offset - initialOffset) * animatedFraction)
                    // Color is blended per ARGB channel, not as one integer.
                    shadowColor = ArgbEvaluator().evaluate(animatedFraction, initialColor, color) as Int
                    shadowAlpha = (initialAlpha + ((alpha - initialAlpha) * animatedFraction)).toInt()
                    // Each frame marks the shadow dirty and redraws, so draw() rebuilds the bitmap.
                    isShadowDirty = true
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onFinish()
                    }
                })
                start()
            }
        }
        // Runs right away in both branches but only redraws if the shadow is already dirty and
        // shadowView is laid out; animated frames rely on invalidate and draw instead.
        generateShadow()
    }

    private fun generateShadow() {
        // Before shadowView is laid out its width is zero, so nothing happens and the flag stays
        // set for a later draw to retry.
        if (isShadowDirty && shadowView.width > 0) {
            if (shadow == null) {
                // The bitmap is sized only here; later rebuilds erase and redraw this same bitmap,
                // whatever shadowView's size is then.
                shadow = Bitmap.createBitmap(shadowView.width, shadowView.height, Bitmap.Config.ALPHA_8)
            } else {
                shadow?.eraseColor(Color.TRANSPARENT)
            }

            shadowPaint.apply {
                colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                alpha = shadowAlpha
                // The same offset is used for x and y, so the shadow shifts diagonally.
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            shadow.apply {
                val shadowCanvas = if (this != null) Canvas(this) else null
                // getPath builds a fresh Path on every call, so this offset does not move the
                // foreground's own clip path.
                foreground.getPath().apply {
                    offset(foregroundPadding.toFloat(), foregroundPadding.toFloat())
                }.also { path ->
                    shadowCanvas?.drawPath(path, shadowPaint)
                }
                shadowView.setImageBitmap(shadow)
            }
            isShadowDirty = false
        }
    }

    /**
     * Both shadow helpers wrap onFinish in a non-null lambda, so they always animate even when the
     * caller passes nothing. Offset is never passed and keeps its current value.
     */
    fun applyAccentuatedShadowAnimated(onFinish: (() -> Unit)? = null) {
        setShadowProperties(radius = context.resources.getDimension(R.dimen.shadow_accentuaded_radius),
                color = ContextCompat.getColor(context, R.color.shadow_accentuated_color),
                alpha = context.resources.getInteger(R.integer.shadow_accentuated_alpha), onFinish = {onFinish?.invoke()})
    }

    /**
     * Returns radius, color and alpha to the default resources, animated the same way as the
     * accentuated variant.
     */
    fun applyNormalShadowAnimated(onFinish: (() -> Unit)? = null) {

        setShadowProperties(radius = context.resources.getDimension(R.dimen.shadow_default_radius), color = ContextCompat.getColor(context, R.color.shadow_default_color),
                alpha = context.resources.getInteger(R.integer.shadow_default_alpha), onFinish = {onFinish?.invoke()})
    }

    companion object {
        @JvmStatic
        @BindingAdapter("posterUrl")
        fun setPosterUrl(view: TicketLayout, url: String?) {

            val holderView = view.findViewById<ImageView>(R.id.iv_poster)
            // The getDrawable overload that takes a theme exists from Lollipop on; older versions
            // use the one-argument form.
            val placeHolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.context.resources.getDrawable(R.drawable.img_poster_placeholder, null)
            } else {
                view.context.resources.getDrawable(R.drawable.img_poster_placeholder)
            }

            // Elvis binds tighter than >, so this reads (length or 0) > 0 and null counts as
            // empty; the empty case sets the placeholder as background, not as the image.
            if (url?.length ?: 0 > 0) {
                Glide.with(view.context)
                        .load(url)
                        .into(holderView)
            } else {
                holderView.background = placeHolder
            }
        }

        @JvmStatic
        @BindingAdapter("shadowAccentuated")
        fun setShadowAccentuated(view: TicketLayout, accentuateShadow: Boolean) {
            // Every binding update starts an animation, even when the value is unchanged.
            if (accentuateShadow) {
                view.applyAccentuatedShadowAnimated()
            } else {
                view.applyNormalShadowAnimated()
            }
        }
    }

    /**
     * Each addView overload forwards its arguments unchanged to the foreground once containerReady
     * is set.
     */
    override fun addView(child: View) {
        if (containerReady) {
            foreground.addView(child)
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View, index: Int) {
        if (containerReady) {
            foreground.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (containerReady) {
            foreground.addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (containerReady) {
            foreground.addView(child, width, height)
        } else {
            super.addView(child, width, height)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (containerReady) {
            foreground.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
