/*
 * Applies EasyTextUiParams to a TextView. Null params hide the view. Otherwise the view is shown
 * and each non-null field is applied, and null fields leave the view's current value in place.
 */
package com.gardenor.core.views.textview

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.gardenor.util.resource.FontUtil

class EasyTextUiView {
    companion object {
        fun applyParams(textView: TextView, params: EasyTextUiParams?) {
            if (params == null) {
                textView.visibility = View.GONE
                return
            } else {
                textView.visibility = View.VISIBLE
            }

            params.text?.let { textView.text = it }
            params.textColor?.let { textView.setTextColor(it) }
            params.textFontQuery?.let { FontUtil.getFont(textView.context, it, FontUtil.FontRequestTextView(textView)) }
            // Set before the colour step, so a given backgroundColor then acts on this new
            // drawable.
            params.background?.let { textView.background = ResourcesCompat.getDrawable(textView.context.resources, it, textView.context.theme) }
            params.backgroundColor?.let {
                if (textView.background != null)
                    // SRC mode paints the colour in place of the drawable's own pixels rather than
                    // blending with them.
                    textView.background.setColorFilter(it, PorterDuff.Mode.SRC)
                else
                    textView.setBackgroundColor(it)
            }
        }
    }
}
