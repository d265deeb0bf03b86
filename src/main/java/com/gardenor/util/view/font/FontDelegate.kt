@file:JvmName("FontDelegate")

package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView

import com.gardenor.util.R
import com.gardenor.util.collection.ContextualSimpleCache
import com.gardenor.util.memory.fixNoCopySpanLeak

private const val TAG = "FontDelegate"

/**
 * Typefaces are cached by asset path and created with Typeface.createFromAsset on a miss.
 */
private val typefaceCache =
        ContextualSimpleCache<String, Typeface>(useApplicationContext = true) { context, assetPath -> Typeface.createFromAsset(context.assets, assetPath) }

@JvmName("init")
fun TextView.initFont(attrs: AttributeSet?, style: Int) {
    // Skipped without attributes and in edit mode, where layout previews render.
    if (attrs != null && !isInEditMode) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, style, 0)
        array.getString(R.styleable.FontTextView_customTypeface)?.also {
            setTypefaceFromAssets(it)
        }
        array.recycle()
    }
}

/**
 * Loads a Typeface from the assets through a cache, rather than using createFromAsset each time.
 *
 * @return Typeface of fontAssetPath, or null if it cannot be loaded
 */
fun fromAssets(context: Context, fontAssetPath: String) = try {
    typefaceCache.get(context, fontAssetPath)
} catch (e: Exception) {
    null
}

/**
 * Sets the custom font for this TextView.
 * This method loads the font at the path given as a parameter and applies it.
 * If the font cannot be loaded, this method performs no action.
 *
 * @param fontAssetPath the path to the custom font in the assets.
 */
fun TextView.setTypefaceFromAssets(fontAssetPath: String) {
    val context = context
    fromAssets(context, fontAssetPath)?.let { typeface = it }
}

/**
 * Returns the same state object after fixNoCopySpanLeak has processed it.
 */
fun onSaveInstanceState(superState: Parcelable?): Parcelable? = superState.also { fixNoCopySpanLeak(it) }
