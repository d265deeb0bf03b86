/*
 * A button that draws its label in an asset font, can underline the whole label, and paints a
 * foreground through ForegroundCompat. Each constructor ends in init, which sets up
 * ForegroundCompat, applies the customTypeface font, reads the underlined flag and, when the flag
 * is on, passes the current text through the setText override again. That override is the only
 * place the underline is attached: while _underlined is true, each incoming text is copied into a
 * SpannableString carrying a new UnderlineSpan, and that span is kept in underlineSpan so the
 * underlined setter can strip it. Most drawing and layout overrides call the superclass first and
 * then the matching ForegroundCompat hook.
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

import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatButton

import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

open class FontButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads the FontTextView attributes against the AppCompat buttonStyle attribute, which is
        // the same default style the superclass uses for this constructor.
        init(attrs, AppCompatR.attr.buttonStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, 0)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(
                if (_underlined) {
                    // Null text stays null. Otherwise a fresh span covering the whole copy
                    // replaces the one stored before, so underlineSpan always refers to the span
                    // on the latest text.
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
        _underlined = array.getBoolean(R.styleable.FontTextView_underlined, false)
        array.recycle()

        // The superclass constructor applied any XML text while _underlined was still false, so
        // that text goes through setText again to get the underline.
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

    /**
     * ForegroundCompat paints after the superclass, so its output lands on top of the button
     * content.
     */
    public override fun draw(canvas: Canvas) {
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
            if (value != _underlined) {
                _underlined = value
                // Turning the flag off copies the text and removes the stored span from the copy.
                // Turning it on only sets the text again, so the override adds a new span.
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
     * Hands the superclass state to FontDelegate's onSaveInstanceState, which runs
     * fixNoCopySpanLeak on it and returns the same object.
     */
    override fun onSaveInstanceState(): Parcelable? = onSaveInstanceState(super.onSaveInstanceState())
}
