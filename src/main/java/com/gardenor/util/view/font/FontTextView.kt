/*
 * Text view that can underline all of its text and hands foreground drawable handling to
 * ForegroundCompat. Each constructor runs init, which reads the underlined attribute only after
 * the superclass has already set any XML text. While the flag is set, the overridden setText wraps
 * each incoming text in a SpannableString with a new UnderlineSpan. Drawing, layout, size, state
 * and hotspot callbacks call the superclass first and then ForegroundCompat.
 */
package com.gardenor.util.view.font

import android.annotation.SuppressLint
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
import androidx.appcompat.widget.AppCompatTextView
import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

@SuppressLint("RestrictedApi")
class FontTextView : AppCompatTextView {

    /**
     * Span added by the latest underlining setText call; the underlined setter removes this
     * instance when underlining is turned off.
     */
    private var underlineSpan: UnderlineSpan? = null

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Uses textViewStyle as the default style attribute, so the theme's text view style
        // applies when the layout gives none.
        init(attrs, android.R.attr.textViewStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr, 0)
    }

    private var _underlined = false
    var underlined: Boolean
        get() = _underlined
        set(value) {
            // Only a real change does any work, so setting the same value again does not rebuild
            // spans.
            if (value != _underlined) {
                _underlined = value
                var text = text
                // Turning underlining on needs no span here, because the setText override adds one
                // once the field is updated. Turning it off removes the stored span before the
                // text is set again.
                if (!value) {
                    // Remove underline
                    text = SpannableString.valueOf(text)
                    text.removeSpan(underlineSpan)
                }
                setText(text)
            }
        }

    fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)
        initFont(attrs, defStyleAttr)

        val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)

        _underlined = a.getBoolean(R.styleable.FontTextView_underlined, false)

        // Recycle
        a.recycle()

        // Perform a refresh to underline text if needed
        if (_underlined && text != null) {
            // The superclass constructor sets the XML text before this attribute is read, so
            // reassigning the text sends it through the overridden setText again to apply the
            // underline.
            text = text
        }
    }

    /**
     * Every text change arrives here, including the one-argument setText. With underlining on,
     * "Hi" becomes a SpannableString with one UnderlineSpan covering 0 to 2; null stays null.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var resultText = text
        if (_underlined) {
            // Underline it
            resultText = text?.let {
                SpannableString.valueOf(it).apply {
                    underlineSpan = UnderlineSpan()
                    setSpan(underlineSpan, 0, length, 0)
                }
            }
        }
        super.setText(resultText, type)
    }

    override fun setForeground(drawable: Drawable?) {
        ForegroundCompat.setForeground(this, drawable)
    }

    override fun setForegroundGravity(foregroundGravity: Int) {
        ForegroundCompat.setForegroundGravity(this, foregroundGravity)
    }

    override fun verifyDrawable(who: Drawable): Boolean = ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)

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

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        ForegroundCompat.draw(this, canvas)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }

    fun setCustomTypeface(path: String) {
        setTypefaceFromAssets(path)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return onSaveInstanceState(super.onSaveInstanceState())
    }
}
