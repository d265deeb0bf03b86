package com.gardenor.util.view.font

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatCheckBox

import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

/**
 * Custom [androidx.appcompat.widget.AppCompatCheckBox] subclass that supports a custom Typeface in its XML style
 * definition. It adds the attributes "customTypeface" and "underlined" to the ones
 * provided by TextView.
 *
 *
 * The value of the "customTypeface" attribute must be a String and represent the path to a
 * custom font.
 *
 * @attr ref R.styleable#FontTextView_customTypeface
 */
open class FontCheckbox : AppCompatCheckBox {

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Defaults to AppCompat's checkboxStyle so the theme's checkbox style applies when
        // inflated.
        init(attrs, AppCompatR.attr.checkboxStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, 0)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(
                if (_underlined) {
                    // Null text is passed through as null. Otherwise the text is wrapped in a
                    // SpannableString with one UnderlineSpan from 0 to its length, and the span is
                    // remembered for later removal.
                    text?.let { SpannableString.valueOf(it) }?.also {
                        underlineSpan = UnderlineSpan()
                        it.setSpan(underlineSpan, 0, it.length, 0)
                    }
                } else {
                    text
                }, type)
    }

    fun init(attrs: AttributeSet?, defStyle: Int, defStyle2: Int) {
        ForegroundCompat.init(this, attrs, defStyle, defStyle2)
        initFont(attrs, defStyle)

        // Read with defStyle so a theme style can also set "underlined".
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0)
        _underlined = array.getBoolean(R.styleable.FontTextView_underlined, false)
        array.recycle()

        // During the superclass constructor _underlined is still false, so XML text arrives plain
        // and must be set again now.
        if (_underlined && text != null) {
            setText(text)
        }
    }

    override fun setForeground(foreground: Drawable?) {
        ForegroundCompat.setForeground(this, foreground)
    }

    override fun setForegroundGravity(foregroundGravity: Int) {
        ForegroundCompat.setForegroundGravity(this, foregroundGravity)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Combines the superclass answer with ForegroundCompat's own check.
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
        // The foreground is drawn after the content so it paints on top.
        super.draw(canvas)
        ForegroundCompat.draw(this, canvas)
    }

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

    private var underlineSpan: UnderlineSpan? = null

    private var _underlined = false

    var underlined: Boolean
        get() = _underlined
        set(value) {
            // Setting the same value does nothing. When clearing, the stored span is removed from
            // the current text before it is set again.
            if (value != _underlined) {
                _underlined = value
                var text = text
                if (!value) {
                    text = SpannableString.valueOf(text).also {
                        it.removeSpan(underlineSpan)
                    }
                }
                setText(text)
            }
        }

    /**
     * The superclass state passes through LeakUtil.fixNoCopySpanLeak before it is returned.
     */
    override fun onSaveInstanceState(): Parcelable? = onSaveInstanceState(super.onSaveInstanceState())
}
