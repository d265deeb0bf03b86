package com.gardenor.util.view.font

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatEditText

import com.gardenor.util.view.ForegroundCompat

/**
 * Custom [EditText] subclass that supports a custom Typeface in its XML style
 * definition. The only addition is an additional attribute called "customTypeface" to the ones
 * provided by TextView.
 *
 *
 * The value of the "customTypeface" attribute must be a String and represent the path to a
 * custom font.
 *
 * @attr ref R.styleable#FontTextView_customTypeface
 */
open class FontEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Defaults to AppCompat's editTextStyle so theme EditText styling still applies.
        init(attrs, AppCompatR.attr.editTextStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, 0)
    }

    /**
     * Only font and foreground are set up, since this view has no "underlined" support. defStyle2
     * goes to ForegroundCompat as the default style resource and is always 0 here.
     */
    fun init(attrs: AttributeSet?, defStyle: Int, defStyle2: Int) {
        ForegroundCompat.init(this, attrs, defStyle, defStyle2)
        // The font is read with the same defStyle, so a theme style can supply "customTypeface".
        initFont(attrs, defStyle)
    }

    override fun setForeground(foreground: Drawable?) {
        ForegroundCompat.setForeground(this, foreground)
    }

    override fun setForegroundGravity(foregroundGravity: Int) {
        ForegroundCompat.setForegroundGravity(this, foregroundGravity)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        ForegroundCompat.jumpDrawablesToCurrentState(this)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        ForegroundCompat.drawableStateChanged(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        ForegroundCompat.onLayout(this, changed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ForegroundCompat.onSizeChanged(this)
    }

    public override fun draw(canvas: Canvas) {
        // The foreground is drawn after super.draw so it covers the text.
        super.draw(canvas)
        ForegroundCompat.draw(this, canvas)
    }

    /**
     * drawableHotspotChanged exists from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }

    /**
     * Sets the custom font for this TextView.
     * This method loads the font at the path given as a parameter and applies it.
     * If the font cannot be loaded, this method performs no action.
     *
     * @param path the path to the custom font.
     */
    fun setCustomTypeface(path: String) = setTypefaceFromAssets(path)

    /**
     * Saved state goes through LeakUtil.fixNoCopySpanLeak before it is returned.
     */
    override fun onSaveInstanceState(): Parcelable? = onSaveInstanceState(super.onSaveInstanceState())
}
