/*
 * Lets a checked text view underline its whole text and draw a foreground through
 * ForegroundCompat, in addition to using the customTypeface font. All three constructors end in
 * init, which wires up ForegroundCompat, applies the font, reads the underlined flag and sets the
 * current text again when the flag is on. After that, every text change goes through the setText
 * override. While _underlined holds, the override wraps the text in a SpannableString with a new
 * full-length UnderlineSpan and keeps that span in underlineSpan, and the underlined setter uses
 * that field to undo the effect. Saved state passes through fixNoCopySpanLeak before it is
 * returned.
 */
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

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

/**
 * Custom [androidx.appcompat.widget.AppCompatCheckedTextView] subclass that supports a custom Typeface in its XML style
 * definition. It adds the attributes "customTypeface" and "underlined" to the ones
 * provided by TextView.
 *
 *
 * The value of the "customTypeface" attribute must be a String and represent the path to a
 * custom font.
 *
 * @attr ref R.styleable#FontTextView_customTypeface
 */
open class FontCheckedTextView : AppCompatCheckedTextView {
    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Uses the framework checkedTextViewStyle attribute as the default style when reading the
        // FontTextView attributes.
        init(attrs, android.R.attr.checkedTextViewStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, 0)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(
                if (_underlined) {
                    // Example: with underlining on, setText("Done") stores a SpannableString of
                    // length 4 that a new UnderlineSpan covers from 0 to 4.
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

        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0)
        // Defaults to false when no attribute, style or theme supplies the value.
        _underlined = array.getBoolean(R.styleable.FontTextView_underlined, false)

        array.recycle()

        // The superclass constructor already applied any XML text while _underlined was false, so
        // the text is passed through setText again to gain the underline.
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
        super.draw(canvas)
        // Runs after the superclass draw, so whatever ForegroundCompat paints covers the text and
        // check mark.
        ForegroundCompat.draw(this, canvas)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }

    /**
     * Goes through the shared typeface cache in FontDelegate. If loading the asset throws, the
     * current typeface is kept.
     */
    fun setCustomTypeface(path: String) = setTypefaceFromAssets(path)

    /**
     * Holds only the span attached by the most recent underlined setText, and the underlined
     * setter removes exactly this instance.
     */
    private var underlineSpan: UnderlineSpan? = null

    private var _underlined = false

    var underlined: Boolean
        get() = _underlined
        set(value) {
            if (value != _underlined) {
                _underlined = value
                // When the flag is switched off, the text is copied and the stored span is removed
                // before it is set again. When it is switched on, setting the plain text lets the
                // override add the span.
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
     * Passes the superclass state through fixNoCopySpanLeak and returns that same object.
     */
    override fun onSaveInstanceState(): Parcelable? = onSaveInstanceState(super.onSaveInstanceState())
}
